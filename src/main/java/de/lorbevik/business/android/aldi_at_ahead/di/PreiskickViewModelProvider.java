package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.productlist.SearchTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;

import javax.inject.Provider;

/**
 * Yields a SearchTracker made by SearchTrackingModule.Companion.providePreiskickSearchTracker from
 * the PreiskickFragment that is fetched on each get().
 */
public final class PreiskickViewModelProvider implements Provider {
  private final Provider<PreiskickFragment> activityProvider;

  public PreiskickViewModelProvider(Provider<PreiskickFragment> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchTracker get() {
    return providePreiskickViewModel(activityProvider.get());
  }

  public static SearchTracker providePreiskickViewModel(PreiskickFragment activity) {
      return checkNotNullFromProvides(SearchTrackingModule.Companion.providePreiskickSearchTracker(activity));
  }
}
