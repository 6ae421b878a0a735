/*
 * Provider that builds ShopMapper instances, either from a TileDataMapper provider or directly
 * through newInstance.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;

import javax.inject.Provider;

public final class ShopMapperFactory implements Provider {
    private Provider<TileDataMapper> tileDataMapperProvider;

    public ShopMapperFactory(Provider<TileDataMapper> tileDataMapperProvider) {
        this.tileDataMapperProvider = tileDataMapperProvider;
    }

    @Override
    public ShopMapper get() {
        // Each call asks the provider for a TileDataMapper and returns a new ShopMapper; nothing
        // is cached here.
        return newInstance(this.tileDataMapperProvider.get());
    }

    public static ShopMapper newInstance(TileDataMapper tileDataMapper) {
        return new ShopMapper(tileDataMapper);
    }
}
