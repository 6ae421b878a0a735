/*
 * Fills a ShopFragment's two injected fields. injectMembers takes an AnalyticsTracker and a
 * ShopPresenter from its stored providers and assigns them, tracker first, through the static
 * helpers. Each helper can also be called on its own to set a single field from a value already in
 * hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShopFragmentMembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ShopPresenter> presenterProvider;

  public ShopFragmentMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ShopPresenter> presenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalyticsTracker(ShopFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.analyticsTracker = analyticsTracker;
  }

  public static void injectPresenter(ShopFragment fragment, ShopPresenter presenter) {
    fragment.presenter = presenter;
  }
}
