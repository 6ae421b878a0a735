/*
 * Provider that assembles a MapViewModelMapper from three injected mapper providers. It asks each
 * provider once per get call.
 */
package app.mapper4;

import javax.inject.Provider;

public final class ProductMapperFactory implements Provider {

    private final Provider<IndexedItemMapper> modelProvider;
    private final Provider<ProductMapper> productProvider;
    private final Provider<FacetMapper> facetProvider;

    public ProductMapperFactory(Provider<IndexedItemMapper> modelProvider, Provider<ProductMapper> productProvider,
                                Provider<FacetMapper> facetProvider) {
        this.modelProvider = modelProvider;
        this.productProvider = productProvider;
        this.facetProvider = facetProvider;
    }

    @Override
    public MapViewModelMapper get() {
        return create(modelProvider.get(), productProvider.get(), facetProvider.get());
    }

    /**
     * The facet argument is typed Object and cast to FacetMapper, so passing any other type throws
     * a ClassCastException at runtime.
     */
    public static MapViewModelMapper create(IndexedItemMapper model, ProductMapper product, Object facet) {
        return new MapViewModelMapper(model, product, (FacetMapper) facet);
    }
}
