package app.mapper4;

import javax.inject.Provider;

public final class ProductMapperFactory implements Provider {

    /**
     * facet is cast to FacetMapper; a non-null object of another type throws ClassCastException.
     */
    public static MapViewModelMapper create(IndexedItemMapper model, ProductMapper product, Object facet) {
        return new MapViewModelMapper(model, product, (FacetMapper) facet);
    }
}
