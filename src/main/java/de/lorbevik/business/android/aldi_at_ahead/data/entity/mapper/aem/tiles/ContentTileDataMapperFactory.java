/*
 * Provider that makes a new ContentTileDataMapper on every get() call; the mapper has no
 * dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import javax.inject.Provider;

public final class ContentTileDataMapperFactory implements Provider {
    @Override
    public ContentTileDataMapper get() {
        return newInstance();
    }

    public static ContentTileDataMapper newInstance() {
        return new ContentTileDataMapper();
    }
}
