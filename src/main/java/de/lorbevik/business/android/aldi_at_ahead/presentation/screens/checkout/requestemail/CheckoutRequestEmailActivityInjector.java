/*
 * Contract the activity component fulfils to inject a CheckoutRequestEmailActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

public interface CheckoutRequestEmailActivityInjector {
  void inject(CheckoutRequestEmailActivity activity);
}
