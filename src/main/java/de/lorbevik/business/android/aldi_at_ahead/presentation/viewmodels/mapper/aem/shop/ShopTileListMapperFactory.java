/*
 * Creates a new ShopTileListMapper on each get call from the dispatcher its provider returns.
 * create reaches the package-private constructor, and the raw Provider type lets get declare the
 * concrete return type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapperDispatcher;

import javax.inject.Provider;

public final class ShopTileListMapperFactory implements Provider {
  private final Provider<TileMapperDispatcher> tileMapperProvider;

  public ShopTileListMapperFactory(Provider<TileMapperDispatcher> tileMapperProvider) {
    this.tileMapperProvider = tileMapperProvider;
  }

  @Override
  public ShopTileListMapper get() {
    return create(tileMapperProvider.get());
  }

  public static ShopTileListMapper create(TileMapperDispatcher tileMapper) {
    return new ShopTileListMapper(tileMapper);
  }
}
