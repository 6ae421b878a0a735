/*
 * Lets a presenter tell the view to load an embed, no-cookie or video URL, or to handle a failed
 * load.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface YoutubeVideoView extends BaseView {
    void loadEmbedUrl(@NonNull String url);

    void loadNoCookieUrl(@NonNull String url);

    void loadVideoUrl(@NonNull String url);

    void onLoadFailed();
}
