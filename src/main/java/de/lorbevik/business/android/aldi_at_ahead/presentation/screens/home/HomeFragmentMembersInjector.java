/*
 * Populates the two injected fields of a HomeFragment. injectMembers takes one value from each
 * provider and passes it to the matching static setter: first the analytics tracker, then the
 * presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragmentMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<HomePresenter> homePresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The tracker is assigned before the presenter, so the analytics field is already set if
    // presenter creation throws.
    injectHelperDependency(instance, analyticsTrackerProvider.get());
    injectPresenterDependency(instance, homePresenterProvider.get());
  }

  /**
   * Static, so injection code can set the analytics field directly. The tracker is stored
   * unchanged, without a null check.
   */
  public static void injectHelperDependency(HomeFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analytics = analyticsTracker;
  }

  /**
   * Stores the given presenter into the fragment, replacing any earlier one.
   */
  public static void injectPresenterDependency(HomeFragment instance, HomePresenter homePresenter) {
    instance.presenter = homePresenter;
  }
}
