/*
 * Plays a product's YouTube video through one of two view calls. loadEmbedUrl initializes the
 * android-youtube-player YouTubePlayerView. loadNoCookieUrl hides that view and shows an iframe in
 * a WebView instead. onCreate reads the intent URL and gives it to presenter.setVideoUrl.
 * loadVideoUrl stores the video id and passes the URL on to presenter.loadVideo. When the player
 * is ready it cues that id, and state changes reach the presenter with the tracker's current
 * second and the video duration. Back presses leave full screen first, and onLoadFailed releases
 * the player, reports playback and closes the screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import databinding.OfflineOnlineBarBinding;
import app.databinding.VideoPlayerBinding;

import app.analytics2.VideoTracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener;

import java.util.Locale;

import javax.inject.Inject;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

public class YoutubeVideoActivity extends YoutubeVideoActivityBase<YoutubeVideoPresenter>
    implements YoutubeVideoView, ProductVideoCallback, BackPressListener {

  @Inject
  YoutubeVideoPresenter presenter;
  /**
   * Created in setupListeners and attached to the player in onReady; it supplies the second and
   * duration values passed to the presenter on each state change.
   */
  YouTubePlayerTracker playerTracker;
  private VideoPlayerBinding binding;
  private YouTubePlayerView playerView;
  /**
   * Set only by loadVideoUrl; read when the player becomes ready, by loadNoCookieUrl and by
   * trackVideoStart.
   */
  private String videoId;
  private YouTubePlayerListener playerListener;
  /**
   * Created in onReady; the fullscreen callbacks use it, so setupFullscreenListener is only called
   * after it exists.
   */
  private DefaultPlayerUiController playerUi;
  private String videoUrl;

  @NonNull
  public static Intent newIntent(
      @NonNull Context context, @NonNull String videoUrl) {
    Intent intent = new Intent(context, YoutubeVideoActivity.class);
    intent.putExtra("EXTRA_PRODUCT_VIDEO_URL", videoUrl);

    return intent;
  }

  @Override
  protected OfflineOnlineBarBinding getBinding() {
    // This layout supplies no offline bar binding to the base class.
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.video_player);
    // The player layout runs in immersive mode from creation on.
    UiUtils.enterImmersiveMode(this);
    playerView = binding.playerView;
    ViewUtils.setContentDescription(binding.thumbnail, getString(R.string.back_button));
    initFromIntent();
  }

  /**
   * Registered from the end of onReady, after playerUi has been created, because both callbacks
   * call it.
   */
  private void setupFullscreenListener() {
    playerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
      @SuppressLint("SourceLockedOrientationActivity")
      @Override
      public void onYouTubePlayerExitFullScreen() {
        binding.thumbnail.setVisibility(View.VISIBLE);
        playerUi.showFullscreenButton(true);
        // Exiting full screen shows the thumbnail, restores the fullscreen button and locks
        // portrait; entering full screen hides the button and locks landscape.
        YoutubeVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }

      @SuppressLint("SourceLockedOrientationActivity")
      @Override
      public void onYouTubePlayerEnterFullScreen() {
        playerUi.showFullscreenButton(false);
        YoutubeVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    });
  }

  private void initFromIntent() {
    videoUrl =
        getIntent() != null
            && getIntent().getExtras() != null
            && getIntent().hasExtra("EXTRA_PRODUCT_VIDEO_URL")
            ? getIntent().getStringExtra("EXTRA_PRODUCT_VIDEO_URL")
            : null;
    // Listeners and playerTracker are created before the presenter gets the URL, so they exist
    // when a load method is called.
    setupListeners();
    // With automatic initialization off, the view starts only when loadEmbedUrl calls initialize
    // with its own options.
    playerView.setEnableAutomaticInitialization(false);

    // A missing intent or extra passes null to setVideoUrl.
    presenter.setVideoUrl(videoUrl);  }

  private void setupListeners() {

    binding.thumbnail.setOnClickListener(this::onReloadClicked);
    playerListener =
        new AbstractYouTubePlayerListener() {

          @Override
          public void onReady(@NonNull YouTubePlayer youTubePlayer) {
            playerUi = new DefaultPlayerUiController(playerView, youTubePlayer);
            playerView.setCustomPlayerUi(playerUi.getRootView());
            playerUi.showYouTubeButton(false);
            playerUi.showMenuButton(false);
            youTubePlayer.addListener(playerTracker);
            // With the activity lifecycle passed in, the library plays the video if the lifecycle
            // is resumed and only cues it otherwise, starting at second 0.
            YouTubePlayerUtils.loadOrCueVideo(
                youTubePlayer, getLifecycle(), videoId, 0f);
            YoutubeVideoActivity.this.setupFullscreenListener();
          }

          @Override
          public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
            super.onStateChange(youTubePlayer, state);
            // Only these four states are reported; for example, PAUSED at 42.5 of 120 seconds
            // calls onPlayerStateChanged(PAUSED, 42.5, 120), and other states report nothing.
            switch (state) {
              case ENDED:
                presenter.onPlayerStateChanged(
                    PlayerConstants.PlayerState.ENDED, playerTracker.getCurrentSecond(), playerTracker.getVideoDuration());
                break;
              case BUFFERING:
                presenter.onPlayerStateChanged(
                    PlayerConstants.PlayerState.BUFFERING, playerTracker.getCurrentSecond(), playerTracker.getVideoDuration());
                break;
              case PLAYING:
                presenter.onPlayerStateChanged(
                    PlayerConstants.PlayerState.PLAYING, playerTracker.getCurrentSecond(), playerTracker.getVideoDuration());
                break;
              case PAUSED:
                presenter.onPlayerStateChanged(
                    PlayerConstants.PlayerState.PAUSED, playerTracker.getCurrentSecond(), playerTracker.getVideoDuration());
                break;
              default:
                break;
            }
          }
        };

    // Created after the listener object but before onReady can run, because the listener only
    // reads it inside its callbacks.
    playerTracker = new YouTubePlayerTracker();
  }

  private void onReloadClicked(View view) {
    presenter.onReloadRequested();
  }

  @Override
  public void loadEmbedUrl(@NonNull String url) {
    // The player view is shown 1000 ms later on the main thread, while the WebView is hidden right
    // away.
    new Handler(Looper.getMainLooper()).postDelayed(YoutubeVideoActivity.this::showPlayerView, 1000);
    binding.webView.setVisibility(View.GONE);
    // Options: related videos off, captions not forced on, interface language from the device
    // locale, iv_load_policy set to 1 and player controls shown.
    IFramePlayerOptions playerVars = new IFramePlayerOptions.Builder()
        .rel(0)
        .ccLoadPolicy(0)
        .langPref(Locale.getDefault().getLanguage())
        .ivLoadPolicy(1)
        .controls(1).build();

    // The view observes the activity lifecycle; the true argument to initialize lets it handle
    // network events itself.
    getLifecycle().addObserver(playerView);
    playerView.initialize(playerListener, true, playerVars);
  }

  private void showPlayerView() {
    playerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void loadNoCookieUrl(@NonNull String urlPattern) {
    // This path replaces the native player view with the WebView.
    playerView.setVisibility(View.GONE);
    binding.webView.setVisibility(View.VISIBLE);
    // urlPattern is a format pattern whose placeholder receives the videoId field, so
    // loadVideoUrl must run first. A null id formats as "null".
    loadIframe(String.format(urlPattern, videoId));
  }

  @Override
  public void loadVideoUrl(@NonNull String videoId) {
    // Stored before loadVideo so that the later player-ready and no-cookie paths read the id.
    this.videoId = videoId;
    presenter.loadVideo(videoUrl);
  }

  private void loadIframe(String videoUrl) {
    // The embedded player needs JavaScript; overview mode fits the page to the WebView width.
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.getSettings().setLoadWithOverviewMode(true);
    binding.webView.setWebViewClient(new WebViewClient());
    binding.webView.setBackgroundColor(Color.TRANSPARENT);
    // The URL is escaped so it cannot break out of the src attribute
    String iframe =
        "<iframe height='100%' width='100%' src='"
            + TextUtils.htmlEncode(videoUrl)
            + "?controls=1&fs=0&color=red&autoplay=1&rel=0&showinfo=0&disablekb=1&autohide=1&loop=1' frameborder='0'></iframe>";
    // Loading the inline HTML with a YouTube base URL gives the page that origin instead of an
    // empty one.
    binding.webView.loadDataWithBaseURL("https://www.youtube.com", iframe, "text/html", "UTF-8", null);
  }

  @NonNull
  @Override
  protected YoutubeVideoPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void trackVideoStart(@NonNull String videoUrl, double length, double currentPlaybackTime) {
    // Reports the stored videoId rather than the videoUrl argument.
    VideoTracker.startVideo(videoId, length, currentPlaybackTime);
  }

  @Override
  public void trackVideoAbort(@NonNull String videoUrl, double currentTime) {
    VideoTracker.abortVideo();
  }

  @Override
  public void trackVideoEnd(@NonNull String videoUrl, double time) {
    VideoTracker.endVideo();
  }

  @Override
  public void trackVideoClose(@NonNull String videoId) {
    VideoTracker.closeVideo();
  }

  @Override
  public void handleBackPress() {
    // While the player is in full screen, back leaves full screen instead of closing the screen.
    if (playerView.isFullScreen()) {
      playerView.exitFullScreen();
    } else {
      finish();
    }
  }

  @Override
  public void onLoadFailed() {
    // The player is released before playback is reported and the screen closes.
    playerView.release();
    presenter.trackPlayback();
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The back handler is attached again on every resume.
    BackPressHelper.attachBackHandler(this, this);
    // The WebView is resumed and paused together with the activity.
    binding.webView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    binding.webView.onPause();
  }
}
