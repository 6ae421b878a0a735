/*
 * Supplies RecipeTileListMapper instances for injection from two providers. get asks each provider
 * for its current mapper and passes both to create. create calls the package-private constructor,
 * which is why this class must share that package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GenericMobileTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapperDispatcher;

import javax.inject.Provider;

public final class RecipeTileListMapperFactory implements Provider<RecipeTileListMapper> {
  private final Provider<TileMapperDispatcher> tileMapperProvider;
  private final Provider<GenericMobileTileMapper> bannerMapperProvider;

  public RecipeTileListMapperFactory(Provider<TileMapperDispatcher> tileMapperProvider,
      Provider<GenericMobileTileMapper> bannerMapperProvider) {
    this.tileMapperProvider = tileMapperProvider;
    this.bannerMapperProvider = bannerMapperProvider;
  }

  /**
   * Builds a new mapper on every call. Whether the two dependencies are shared between mappers
   * depends on what the providers return.
   */
  @Override
  public RecipeTileListMapper get() {
    return create(tileMapperProvider.get(), bannerMapperProvider.get());
  }

  public static RecipeTileListMapper create(TileMapperDispatcher tileMapper,
      GenericMobileTileMapper bannerMapper) {
    return new RecipeTileListMapper(tileMapper, bannerMapper);
  }
}
