package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Remembers position, item index and autoplay so playVideo can resume with them, and forwards
 * playback events to the tracker.
 */
public class ProductVideoPresenter extends BasePresenter<ProductVideoView, ConfigurationInteractor> {

    private long mCurrentVideoPosition = 0;
    private int mCurrentWindowIndex = 0;
    private boolean mAutoPlay = true;
    /**
     * Stays false until the first ready state is reported. onVideoStopped and onPlaybackRestored
     * clear it, so the next ready state is reported again.
     */
    private boolean mShouldTrackStart = false;
    private String mVideoUrl;
    private final ProductVideoListener mTracker;

    @Inject
    ProductVideoPresenter(@NonNull ProductVideoView view, @NonNull ConfigurationInteractor videoUrlInteractor, ProductVideoListener tracker) {
        super(view, videoUrlInteractor);
        this.mTracker = tracker;
    }

    private void showVideo(String videoUrl, ProductVideoView productVideoView) {
        productVideoView.playVideo(videoUrl, mCurrentVideoPosition, mCurrentWindowIndex, mAutoPlay);
    }

    public void onVideoStopped() {
        mTracker.trackVideoClose(mVideoUrl);
        withView(ProductVideoView::showPlaybackError);
        mShouldTrackStart = false;
    }

    /**
     * A null URL throws before any state changes. Without an attached view the URL is only stored.
     */
    public void setVideoUrl(@Nullable String videoUrl) {
        if (videoUrl == null) {
            throw new IllegalArgumentException("No product video url provided");
        }
        mVideoUrl = videoUrl;
        withView(view -> showVideo(videoUrl, view));
    }

    /**
     * The first ready call after a reset reports the start and checks nothing else. Later calls
     * report only changes of playing state. For example, with mAutoPlay true and videoPlaying
     * false, trackVideoAbort fires and mAutoPlay becomes false.
     */
    public void onPlayerStateChanged(boolean videoPlaying, boolean isReady, int duration, int currentPosition) {
        if (!mShouldTrackStart && isReady) {
            mShouldTrackStart = true;
            mTracker.trackVideoStart(mVideoUrl, duration, currentPosition);
        } else if (videoPlaying != mAutoPlay) {
            mAutoPlay = videoPlaying;
            if (videoPlaying) {
                mTracker.trackVideoEnd(mVideoUrl, currentPosition);
            } else {
                mTracker.trackVideoAbort(mVideoUrl, currentPosition);
            }
        }
    }

    /**
     * The stored values are used by the next showVideo call; position is in milliseconds.
     */
    public void onPlaybackRestored(long position, int currentWindowIndex, boolean autoPlay) {
        mCurrentVideoPosition = position;
        mCurrentWindowIndex = currentWindowIndex;
        mAutoPlay = autoPlay;
        mTracker.trackVideoClose(mVideoUrl);
        withView(ProductVideoView::onVideoReady);
        mShouldTrackStart = false;
    }
}
