/*
 * Returns a new ContentTileMapper on every get call. The static newInstance does the same for
 * callers that have no provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import javax.inject.Provider;

public final class ContentTileMapperFactory implements Provider {
  @Override
  public ContentTileMapper get() {
    return newInstance();
  }

  public static ContentTileMapper newInstance() {
    return new ContentTileMapper();
  }
}
