package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GenericMobileTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapperDispatcher;

import javax.inject.Provider;

/**
 * Static factory. It shares the package, so it can call the package-private constructor.
 */
public final class RecipeTileListMapperFactory implements Provider {
  public static RecipeTileListMapper create(TileMapperDispatcher tileMapper,
      GenericMobileTileMapper bannerMapper) {
    return new RecipeTileListMapper(tileMapper, bannerMapper);
  }
}
