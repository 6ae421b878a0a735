/*
 * Static builder for TileMapperDispatcher that forwards its eight mappers in constructor order,
 * with the carousel mapper before the Preiskick mapper. It does not implement Provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import productlisting.ListingViewMapper;
import app.mapper3.PreiskickCarouselTileMapper;

import javax.inject.Provider;

public final class TileMapperDispatcherFactory {
  /**
   * Each call returns a new dispatcher that shares the given mapper instances.
   */
  public static TileMapperDispatcher create(TileMapper categoryTileMapper, ShopTileMapper shopTileMapper,
      ContentTileMapper contentTileMapper, ContentTileMapper2 heroTileMapper,
      ListingViewMapper carouselTileMapper, PreiskickCarouselTileMapper preiskickTileMapper,
      TitleTileMapper mboxTileMapper, GenericMobileTileMapper genericMobileTileMapper) {
    return new TileMapperDispatcher(categoryTileMapper, shopTileMapper, contentTileMapper, heroTileMapper, carouselTileMapper, preiskickTileMapper, mboxTileMapper, genericMobileTileMapper);
  }
}
