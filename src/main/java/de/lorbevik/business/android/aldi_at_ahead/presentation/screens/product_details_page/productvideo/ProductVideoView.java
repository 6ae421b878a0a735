package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface ProductVideoView extends BaseView {
    /**
     * position and currentWindowIndex are the presenter's stored values, 0 until onPlaybackRestored sets
     * them.
     */
    void playVideo(@NonNull String videoUrl, long position, int currentWindowIndex, boolean autoplay);

    void showPlaybackError();

    void onVideoReady();
}
