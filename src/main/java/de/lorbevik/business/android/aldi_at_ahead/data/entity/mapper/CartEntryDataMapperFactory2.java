/*
 * Supplies CartDataMapper instances for injection. get asks the held provider for a
 * CartEntryDataMapper and hands it to create, so every call builds a new CartDataMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import javax.inject.Provider;

public final class CartEntryDataMapperFactory2 implements Provider<CartDataMapper> {
  private Provider<CartEntryDataMapper> cartEntryDataMapperProvider;

  public CartEntryDataMapperFactory2(Provider<CartEntryDataMapper> cartEntryDataMapperProvider) {
    this.cartEntryDataMapperProvider = cartEntryDataMapperProvider;
  }

  /**
   * The argument is cast to CartEntryDataMapper, so passing any other type throws
   * ClassCastException.
   */
  public static CartDataMapper create(Object cartEntryDataMapper) {
    return new CartDataMapper((CartEntryDataMapper) cartEntryDataMapper);
  }

  @Override
  public CartDataMapper get() {
    return create(cartEntryDataMapperProvider.get());
  }
}
