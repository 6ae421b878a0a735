/*
 * Lets the rotating image presenter show one image by URL, show or hide the loader, start
 * preloading and close the screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.util.List;

public interface ThreeSixtyImageView extends BaseView {
    void showImage(@NonNull String imageUrl);

    void showLoading();

    /**
     * The view reports completion through presenter.onImagesPreloaded, which hides the loader.
     */
    void preloadImages(@NonNull List<String> imageUrls);

    /**
     * In ThreeSixtyImageActivity this calls finish.
     */
    void close();

    void hideLoading();
}
