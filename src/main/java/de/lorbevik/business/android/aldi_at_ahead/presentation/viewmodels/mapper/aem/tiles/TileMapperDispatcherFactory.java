package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import productlisting.ListingViewMapper;
import app.mapper3.PreiskickCarouselTileMapper;

import javax.inject.Provider;

/**
 * Static factory for the package-private constructor. It passes the arguments in the constructor's
 * order.
 */
public final class TileMapperDispatcherFactory {
  public static TileMapperDispatcher create(TileMapper recipeTileMapper, ShopTileMapper shopTileMapper,
      ContentTileMapper contentTileMapper, ContentTileMapper2 linkTileMapper,
      ListingViewMapper offerMapper, PreiskickCarouselTileMapper dealMapper,
      TitleTileMapper productTileMapper, GenericMobileTileMapper recipeMapper) {
    return new TileMapperDispatcher(recipeTileMapper, shopTileMapper, contentTileMapper, linkTileMapper, offerMapper, dealMapper, productTileMapper, recipeMapper);
  }
}
