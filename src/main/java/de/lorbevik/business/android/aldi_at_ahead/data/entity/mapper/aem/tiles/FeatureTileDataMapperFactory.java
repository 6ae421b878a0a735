/*
 * Provider that makes a new FeatureTileDataMapper on every get() call; the mapper has no
 * dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import javax.inject.Provider;

public final class FeatureTileDataMapperFactory implements Provider {
    @Override
    public FeatureTileDataMapper get() {
        return newInstance();
    }

    public static FeatureTileDataMapper newInstance() {
        return new FeatureTileDataMapper();
    }
}
