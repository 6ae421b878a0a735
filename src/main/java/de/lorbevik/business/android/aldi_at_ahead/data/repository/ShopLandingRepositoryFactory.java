/*
 * Supplies ShopLandingRepository instances for dependency injection. create stores two providers,
 * and each get call pulls a data source and a mapper from them and builds a new repository through
 * newInstance. Being in the same package lets newInstance reach the repository's package-private
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop.ShopMapper;

import javax.inject.Provider;

public final class ShopLandingRepositoryFactory implements Provider {
    @Override
    public ShopLandingRepository get() {
        // Each call builds a new repository; whether the data source and mapper are shared depends
        // on how their providers are scoped.
        return newInstance(this.pageServiceDataSourceProvider.get(), this.shopLandingMapperProvider.get());
    }


    public static ShopLandingRepositoryFactory create(Provider<PageServiceDataSource> pageServiceDataSourceProvider, Provider<ShopMapper> shopLandingMapperProvider) {
        return new ShopLandingRepositoryFactory(pageServiceDataSourceProvider, shopLandingMapperProvider);
    }

    public static ShopLandingRepository newInstance(PageServiceDataSource pageServiceDataSource, ShopMapper shopLandingMapper) {
        return new ShopLandingRepository(pageServiceDataSource, shopLandingMapper);
    }

    private final Provider<PageServiceDataSource> pageServiceDataSourceProvider;
    private final Provider<ShopMapper> shopLandingMapperProvider;

    /**
     * Private, so create is the only way to obtain a factory.
     */
    private ShopLandingRepositoryFactory(Provider<PageServiceDataSource> pageServiceDataSourceProvider, Provider<ShopMapper> shopLandingMapperProvider) {
        this.pageServiceDataSourceProvider = pageServiceDataSourceProvider;
        this.shopLandingMapperProvider = shopLandingMapperProvider;
    }
}
