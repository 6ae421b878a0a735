/*
 * Injection entry point for DeliveryReturnsFragment, called by BaseHiltFragment on first attach.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

public interface DeliveryReturnsFragmentInjector {
  void inject(DeliveryReturnsFragment deliveryReturnsFragment);
}
