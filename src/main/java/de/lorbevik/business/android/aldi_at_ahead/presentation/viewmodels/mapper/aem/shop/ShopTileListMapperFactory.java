package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapperDispatcher;

import javax.inject.Provider;

/**
 * Static factory. It shares the package, so it can reach the package-private constructor.
 */
public final class ShopTileListMapperFactory implements Provider {
  public static ShopTileListMapper create(TileMapperDispatcher tileMapper) {
    return new ShopTileListMapper(tileMapper);
  }
}
