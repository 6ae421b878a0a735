/*
 * Returns a new TileMapper on each get call, as does the static newInstance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import javax.inject.Provider;

public final class TileMapperFactory implements Provider {
  @Override
  public TileMapper get() {
    return newInstance();
  }

  public static TileMapper newInstance() {
    return new TileMapper();
  }
}
