/*
 * Entry point that WarrantyBaseFragment.inject casts its component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

public interface WarrantyFragmentComponent {

  void inject(WarrantyFragment fragment);
}
