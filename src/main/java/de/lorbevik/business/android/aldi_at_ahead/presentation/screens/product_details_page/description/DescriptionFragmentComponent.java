/*
 * Contract that BaseHiltFragment casts its generated component to when injecting
 * ProductDescriptionFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

public interface DescriptionFragmentComponent {
  void inject(ProductDescriptionFragment fragment);
}
