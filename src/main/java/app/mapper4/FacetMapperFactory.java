/*
 * Provider that builds a new FacetMapper on every get call and keeps nothing between calls.
 */
package app.mapper4;

import javax.inject.Provider;

public final class FacetMapperFactory implements Provider {

    public static FacetMapper create() {
        return new FacetMapper();
    }

    @Override
    public FacetMapper get() {
        return create();
    }
}
