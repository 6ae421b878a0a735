/*
 * Sets the analytics tracker and the presenter on a RecipesFragment. Each injectMembers call asks
 * both providers for a value, tracker first, and hands each value to a static helper that writes
 * the field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipesFragmentMembersInjector implements MembersInjector<RecipesFragment> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<RecipesPresenter> presenterProvider;

  public RecipesFragmentMembersInjector(Provider<AnalyticsTracker> trackerProvider,
      Provider<RecipesPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecipesFragment instance) {
    // The two fields are set independently, so a provider that throws leaves any later field
    // unset.
    injectTracker(instance, trackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so analyticsTracker cannot be private in RecipesFragment.
   */
  public static void injectTracker(RecipesFragment instance, AnalyticsTracker tracker) {
    instance.analyticsTracker = tracker;
  }

  /**
   * As with the tracker, the presenter field must be reachable from this package, because it is
   * assigned directly.
   */
  public static void injectPresenter(RecipesFragment instance, RecipesPresenter presenter) {
    instance.presenter = presenter;
  }
}
