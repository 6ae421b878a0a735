/*
 * Supplies CartItemDataMapper instances, taking a new entry mapper and a new price mapper from the
 * providers on each get call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import javax.inject.Provider;

public final class CartItemDataMapperFactory implements Provider {
    private Provider<CartEntryDataMapper> cartEntryDataMapperProvider;
    private Provider<ProductDetailDataMapper2> priceDataMapperProvider;

    public CartItemDataMapperFactory(Provider<CartEntryDataMapper> cartEntryDataMapperProvider, Provider<ProductDetailDataMapper2> priceDataMapperProvider) {
        this.cartEntryDataMapperProvider = cartEntryDataMapperProvider;
        this.priceDataMapperProvider = priceDataMapperProvider;
    }

    /**
     * The entry mapper arrives as Object and is cast here, so any other type fails with a
     * ClassCastException at this call.
     */
    public static CartItemDataMapper newInstance(Object cartEntryDataMapper, ProductDetailDataMapper2 priceDataMapper) {
        return new CartItemDataMapper((CartEntryDataMapper) cartEntryDataMapper, priceDataMapper);
    }

    @Override
    public CartItemDataMapper get() {
        return newInstance(cartEntryDataMapperProvider.get(), priceDataMapperProvider.get());
    }
}
