/*
 * Lets the activity component inject fields into a checkout activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

public interface ActivityInjector {
    void injectActivity(CheckoutWebViewActivity activity);
}
