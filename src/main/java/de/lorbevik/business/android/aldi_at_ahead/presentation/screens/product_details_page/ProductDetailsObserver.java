/*
 * Callback that ProductDetailsObserverRegistry calls when it notifies its observers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

public interface ProductDetailsObserver {
    void onObserverNotified();
}
