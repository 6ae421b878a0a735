/*
 * Declares a single inject method that accepts a ProductVideoActivity instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

public interface ProductVideoActivityComponent {
    void inject(ProductVideoActivity activity);
}
