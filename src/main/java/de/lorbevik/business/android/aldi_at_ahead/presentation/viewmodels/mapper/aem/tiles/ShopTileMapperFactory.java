/*
 * Returns a new ShopTileMapper on every get call. newInstance does the same and reaches the
 * package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import javax.inject.Provider;

public final class ShopTileMapperFactory implements Provider {
  @Override
  public ShopTileMapper get() {
    return newInstance();
  }

  public static ShopTileMapper newInstance() {
    return new ShopTileMapper();
  }
}
