/*
 * Resolves CheckoutRequestEmailActivity from the bound Activity through ActivityComponent's cast.
 * The instance get() fetches the Activity from activityProvider first, while the static
 * provideCheckoutRequestEmailActivity uses the one it is given; both apply the same null check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;

import javax.inject.Provider;

public final class CheckoutRequestEmailActivityProvider implements Provider {
  private final ActivityComponent module;

  private final Provider<Activity> activityProvider;

  public CheckoutRequestEmailActivityProvider(ActivityComponent module,
      Provider<Activity> activityProvider) {

    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutRequestEmailActivity get() {
      // Order of steps: activityProvider.get() runs first, then the cast in the module, then the
      // null check on the cast result.
      return checkNotNullFromProvides(module.provideCheckoutRequestEmailActivity(activityProvider.get()));
  }

  public static CheckoutRequestEmailActivity provideCheckoutRequestEmailActivity(
      ActivityComponent instance, Activity activity) {
      return checkNotNullFromProvides(instance.provideCheckoutRequestEmailActivity(activity));
  }
}
