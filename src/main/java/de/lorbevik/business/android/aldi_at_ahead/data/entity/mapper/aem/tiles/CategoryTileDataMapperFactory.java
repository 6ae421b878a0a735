/*
 * Provider that makes a new CategoryTileDataMapper on every get() call; the mapper has no
 * dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import javax.inject.Provider;

public final class CategoryTileDataMapperFactory implements Provider {
    @Override
    public CategoryTileDataMapper get() {
        return newInstance();
    }

    public static CategoryTileDataMapper newInstance() {
        return new CategoryTileDataMapper();
    }
}
