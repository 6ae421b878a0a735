/*
 * Provider that builds a fresh ToggleTextMapper on each get() call through the static newInstance,
 * with no caching.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics;

import javax.inject.Provider;

public final class ToggleTextMapperFactory implements Provider {

  @Override
  public ToggleTextMapper get() {
    return newInstance();
  }

  public static ToggleTextMapper newInstance() {
    return new ToggleTextMapper();
  }
}
