package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.SearchResultCallbacks;

import javax.inject.Provider;

/**
 * Holds no module instance, because the callbacks come from SearchTrackingModule.Companion given
 * the PerformSearchFragment resolved on each get().
 */
public final class SearchPerformProvider implements Provider {
  private final Provider<PerformSearchFragment> activityProvider;

  public SearchPerformProvider(Provider<PerformSearchFragment> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchResultCallbacks get() {
    // Routing through the static method keeps one body for both the instance and static paths.
    return providePerformSearch(activityProvider.get());
  }

  public static SearchResultCallbacks providePerformSearch(PerformSearchFragment activity) {
      return checkNotNullFromProvides(SearchTrackingModule.Companion.provideSearchResultCallbacks(activity));
  }
}
