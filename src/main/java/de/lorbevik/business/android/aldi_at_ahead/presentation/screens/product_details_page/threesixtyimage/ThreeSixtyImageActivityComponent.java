/*
 * Declares a single inject method that accepts a ThreeSixtyImageActivity instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

public interface ThreeSixtyImageActivityComponent {
    void inject(ThreeSixtyImageActivity activity);
}
