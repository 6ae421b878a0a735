/*
 * Derives SearchResultCallbacks from a PerformSearchFragment via
 * SearchTrackingModule.Companion.provideSearchResultCallbacks. Only the fragment provider is held;
 * the callbacks come from a companion-object call.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.SearchResultCallbacks;

import javax.inject.Provider;

public final class SearchPerformProvider implements Provider {
  private final Provider<PerformSearchFragment> fragmentProvider;

  public SearchPerformProvider(Provider<PerformSearchFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultCallbacks get() {
    // get() obtains the fragment, then defers to the static method, which applies the only null
    // check.
    return providePerformSearch(fragmentProvider.get());
  }

  public static SearchResultCallbacks providePerformSearch(PerformSearchFragment fragment) {
      return checkNotNullFromProvides(SearchTrackingModule.Companion.provideSearchResultCallbacks(fragment));
  }
}
