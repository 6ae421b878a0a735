package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {

  /**
   * Sets analytics independently of the presenter setter, so the two may run in either order.
   */
  public static void injectHelperDependency(HomeFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analytics = analyticsTracker;
  }

  public static void injectPresenterDependency(HomeFragment instance, HomePresenter homePresenter) {
    instance.presenter = homePresenter;
  }
}
