package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;

/**
 * Each method writes one field directly with no null check, so both fields must stay non-private.
 */
public final class ShopFragmentMembersInjector implements MembersInjector<ShopFragment> {

  public static void injectAnalyticsTracker(ShopFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.analyticsTracker = analyticsTracker;
  }

  public static void injectPresenter(ShopFragment fragment, ShopPresenter presenter) {
    fragment.presenter = presenter;
  }
}
