/*
 * Entry point that DeliveryReturnsBaseFragment.inject casts its component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

public interface DeliveryReturnsFragmentComponent {

  void inject(DeliveryReturnsFragment fragment);
}
