/*
 * Derives a SearchTracker for a PreiskickFragment through
 * SearchTrackingModule.Companion.providePreiskickSearchTracker. It keeps no module, only the
 * fragment provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.productlist.SearchTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;

import javax.inject.Provider;

public final class PreiskickViewModelProvider implements Provider {
  private final Provider<PreiskickFragment> fragmentProvider;

  public PreiskickViewModelProvider(Provider<PreiskickFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchTracker get() {
    // get() fetches the fragment and defers to the static method, which holds the only null check,
    // so both entry points behave alike.
    return providePreiskickViewModel(fragmentProvider.get());
  }

  public static SearchTracker providePreiskickViewModel(PreiskickFragment fragment) {
      return checkNotNullFromProvides(SearchTrackingModule.Companion.providePreiskickSearchTracker(fragment));
  }
}
