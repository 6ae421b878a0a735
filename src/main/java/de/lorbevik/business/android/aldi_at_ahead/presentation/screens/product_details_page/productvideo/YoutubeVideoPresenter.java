/*
 * Chooses which YouTube embed the view loads and reports player events to a playback tracker.
 * loadVideo asks the FlagInteractor for a flag: true leads to the standard embed, and false or an
 * error leads to the no-cookie embed. setVideoUrl stores the encoded URL that every tracker call
 * passes; until it runs, the tracker receives null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FlagInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.utils.UrlEncoder;

import javax.inject.Inject;

public class YoutubeVideoPresenter extends BasePresenter<YoutubeVideoView, FlagInteractor> {

    /**
     * Receives every start, end, abort and close event, each tagged with the stored videoUrl.
     */
    private final ProductVideoCallback playbackTracker;
    private String videoUrl;

    @Inject
    YoutubeVideoPresenter(@NonNull YoutubeVideoView view, @NonNull FlagInteractor flagInteractor,
                          ProductVideoCallback playbackTracker) {
        super(view, flagInteractor);
        this.playbackTracker = playbackTracker;
    }

    private static void showDefaultEmbed(YoutubeVideoView youtubeVideoView) {
        youtubeVideoView.loadEmbedUrl("https://www.youtube.com/embed");
    }

    private void onFlagLoadFailed(Throwable throwable) {
        // A failed flag load makes the same no-cookie request as a false flag; the error itself is
        // dropped.
        withView(YoutubeVideoPresenter::showNoCookieFallback);
    }

    /**
     * true loads the default embed and false loads the no-cookie embed. Both reach the view only
     * if it is attached.
     */
    private void showEmbedForCookies(boolean hasEnoughCookies) {
        if (hasEnoughCookies) {
            withView(YoutubeVideoPresenter::showDefaultEmbed);
        } else {
            withView(YoutubeVideoPresenter::showNoCookieEmbed);
        }
    }

    private void showVideoUrl(YoutubeVideoView youtubeVideoView) {
        youtubeVideoView.loadVideoUrl(videoUrl);
    }

    private static void showNoCookieFallback(YoutubeVideoView youtubeVideoView) {
        // The %s placeholder is not filled here; the view receives the template as it stands.
        youtubeVideoView.loadNoCookieUrl("https://www.youtube-nocookie.com/embed/%s");
    }

    private static void showNoCookieEmbed(YoutubeVideoView youtubeVideoView) {
        youtubeVideoView.loadNoCookieUrl("https://www.youtube-nocookie.com/embed/%s");
    }

    /**
     * The outcome arrives only through the two callbacks.
     */
    public void loadVideo(@NonNull String videoUrl) {
        // Which embed loads depends only on the flag value. Each handler goes through withView, so
        // a view that detached before the callback is skipped.
        interactor.loadFlag(value -> showEmbedForCookies(value), error -> onFlagLoadFailed(error));
    }

    /**
     * state must be non-null because equals is called on it. ENDED and PAUSED both report
     * trackVideoAbort, only BUFFERING passes the duration, and other states are ignored.
     */
    public void onPlayerStateChanged(PlayerConstants.PlayerState state, float currentVideoTimeInSeconds, float videoDurationSeconds) {
        // Times are float seconds; BUFFERING passes them to trackVideoStart as current time, then
        // duration.
        if (state.equals(PlayerConstants.PlayerState.BUFFERING)) {
            playbackTracker.trackVideoStart(videoUrl, currentVideoTimeInSeconds, videoDurationSeconds);
        } else if (state.equals(PlayerConstants.PlayerState.ENDED)) {
            playbackTracker.trackVideoAbort(videoUrl, currentVideoTimeInSeconds);
        } else if (state.equals(PlayerConstants.PlayerState.PLAYING)) {
            playbackTracker.trackVideoEnd(videoUrl, currentVideoTimeInSeconds);
        } else if (state.equals(PlayerConstants.PlayerState.PAUSED)) {
            playbackTracker.trackVideoAbort(videoUrl, currentVideoTimeInSeconds);
        }
    }

    public void trackPlayback() {
        // Reports a close for the stored URL, which is null if setVideoUrl has not run.
        playbackTracker.trackVideoClose(videoUrl);
    }

    public void setVideoUrl(String videoUrl) {
        if (videoUrl == null) {
            throw new IllegalArgumentException("No product video url provided");
        }
        // Stored encoded, so the tracker events and the view both receive the UrlEncoder output
        // rather than the raw string.
        this.videoUrl = UrlEncoder.encode(videoUrl);
        withView(youtubeVideoView -> showVideoUrl(youtubeVideoView));
    }

    public void onReloadRequested() {
        // Does nothing when no view is attached; otherwise the view handles the reload through
        // onLoadFailed.
        if (view != null) {
            view.onLoadFailed();
        }
    }
}
