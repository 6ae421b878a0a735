package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import productlisting.ListingViewMapper;
import app.mapper3.PreiskickCarouselTileMapper;

import javax.inject.Provider;

/**
 * Static factory. zenneTixMapper goes only to the subclass and is not among the base
 * dispatcher's arguments.
 */
public final class DispatchingTileMapperFactory {
  public static DispatchingTileMapper create(TileMapper recipeTileMapper,
      ShopTileMapper shopTileMapper, ContentTileMapper contentTileMapper,
      ContentTileMapper2 linkTileMapper, ListingViewMapper offerMapper,
      ZenneTixTileMapper zenneTixMapper, PreiskickCarouselTileMapper dealMapper,
      TitleTileMapper productTileMapper, GenericMobileTileMapper recipeMapper) {
    return new DispatchingTileMapper(recipeTileMapper, shopTileMapper, contentTileMapper, linkTileMapper, offerMapper, zenneTixMapper, dealMapper, productTileMapper, recipeMapper);
  }
}
