/*
 * Builds a DispatchingTileMapper from nine mappers passed in the constructor's order.
 * zenneTixMapper is sixth, between the carousel and Preiskick mappers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import productlisting.ListingViewMapper;
import app.mapper3.PreiskickCarouselTileMapper;

import javax.inject.Provider;

/**
 * Static factory. zenneTixMapper goes only to the subclass and is not among the base
 * dispatcher's arguments.
 */
public final class DispatchingTileMapperFactory {
  /**
   * Holds no instance state and offers no Provider. Each call creates a new mapper through the
   * package-private constructor, which keeps this class in the same package.
   */
  public static DispatchingTileMapper create(TileMapper categoryTileMapper,
      ShopTileMapper shopTileMapper, ContentTileMapper contentTileMapper,
      ContentTileMapper2 heroTileMapper, ListingViewMapper carouselTileMapper,
      ZenneTixTileMapper zenneTixMapper, PreiskickCarouselTileMapper preiskickTileMapper,
      TitleTileMapper mboxTileMapper, GenericMobileTileMapper genericMobileTileMapper) {
    return new DispatchingTileMapper(categoryTileMapper, shopTileMapper, contentTileMapper, heroTileMapper, carouselTileMapper, zenneTixMapper, preiskickTileMapper, mboxTileMapper, genericMobileTileMapper);
  }
}
