/*
 * Yields the bound Activity as a CheckoutWebViewActivity, cast by
 * ActivityComponent.provideCheckoutWebViewActivity and checked for null before it is returned.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;

import javax.inject.Provider;

public final class CheckoutWebViewActivityProvider implements Provider {
  private final ActivityComponent module;

  private final Provider<Activity> activityProvider;

  public CheckoutWebViewActivityProvider(ActivityComponent module,
      Provider<Activity> activityProvider) {

    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutWebViewActivity get() {
      // Nothing is cached: if activityProvider returns a different Activity on a later call, get()
      // narrows and returns that one, and a mismatched class throws ClassCastException.
      return checkNotNullFromProvides(module.provideCheckoutWebViewActivity(activityProvider.get()));
  }

  public static CheckoutWebViewActivity provideCheckoutWebViewActivity(ActivityComponent instance,
      Activity activity) {
      return checkNotNullFromProvides(instance.provideCheckoutWebViewActivity(activity));
  }
}
