/*
 * Declares a single inject method that accepts a YoutubeVideoActivity instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

public interface YoutubeVideoActivityComponent {
    void inject(YoutubeVideoActivity activity);
}
