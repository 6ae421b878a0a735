/*
 * Supplies CartEntryDataMapper instances for dependency injection. It takes one price mapper, one
 * stock mapper and one product price mapper from its providers and passes them to the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import javax.inject.Provider;

public final class CartEntryDataMapperFactory implements Provider {
    private Provider<ProductDetailDataMapper2> priceDataMapperProvider;
    private Provider<StockDataMapper> stockDataMapperProvider;
    private Provider<ProductPriceDataMapper> productPriceDataMapperProvider;

    public CartEntryDataMapperFactory(Provider<ProductDetailDataMapper2> priceDataMapperProvider, Provider<StockDataMapper> stockDataMapperProvider, Provider<ProductPriceDataMapper> productPriceDataMapperProvider) {
        this.priceDataMapperProvider = priceDataMapperProvider;
        this.stockDataMapperProvider = stockDataMapperProvider;
        this.productPriceDataMapperProvider = productPriceDataMapperProvider;
    }

    /**
     * Static, so code that already holds the three mappers can build one without providers. This
     * works only from the same package, since the constructor is package-private.
     */
    public static CartEntryDataMapper newInstance(ProductDetailDataMapper2 priceDataMapper, StockDataMapper stockDataMapper, ProductPriceDataMapper productPriceDataMapper) {
        return new CartEntryDataMapper(priceDataMapper, stockDataMapper, productPriceDataMapper);
    }

    @Override
    public CartEntryDataMapper get() {
        // Each call asks all three providers again and builds a new mapper; nothing is cached in
        // this factory.
        return newInstance(priceDataMapperProvider.get(), stockDataMapperProvider.get(), productPriceDataMapperProvider.get());
    }
}
