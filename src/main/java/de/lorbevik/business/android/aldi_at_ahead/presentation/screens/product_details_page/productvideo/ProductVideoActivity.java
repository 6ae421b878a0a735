/*
 * Plays a product video from a URL with Media3 ExoPlayer and reports playback to the injected
 * ProductVideoPresenter. newIntent stores the URL as an extra. Each onResume passes that URL to
 * presenter.setVideoUrl, and onStart starts network observation. playVideo builds a player and
 * wires its state changes to presenter.onPlayerStateChanged. onPause reads the player's position,
 * item index and play-when-ready flag and passes them to presenter.onPlaybackRestored. The player
 * field is shared state: playVideo creates it, and onVideoReady releases and clears it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import databinding.OfflineOnlineBarBinding;
import app.databinding.PlayerBinding;

import app.analytics2.VideoTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

import javax.inject.Inject;

public class ProductVideoActivity extends ProductVideoBaseActivity<ProductVideoPresenter>
    implements ProductVideoView, ProductVideoListener {

  @Inject
  ProductVideoPresenter presenter;
  /**
   * Null until playVideo runs and null again after onVideoReady; onPause and onVideoReady both
   * check for null before using it.
   */
  private ExoPlayer player;
  private PlayerBinding binding;

  @NonNull
  public static Intent newIntent(
      @NonNull Context context, @NonNull String videoUrl) {
    Intent intent = new Intent(context, ProductVideoActivity.class);
    intent.putExtra("EXTRA_PRODUCT_VIDEO_URL", videoUrl);

    return intent;
  }

  @Override
  protected OfflineOnlineBarBinding getBinding() {
    // The offline bar is part of the player layout, so this only works after onCreate has set
    // binding.
    return binding.offlineBar;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.player);
    setStatusBarColor(R.color.pewter);
    ViewUtils.setContentDescription(binding.imageView, getString(R.string.back_button));
    // The back image does not finish the activity here; it only tells the presenter the video
    // stopped.
    binding.imageView.setOnClickListener(this::onImageClicked);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (player != null) {
      // Position is in milliseconds; the three values are read before the player is touched
      // elsewhere and are handed to the presenter together.
      long position = player.getCurrentPosition();
      int currentWindowIndex = player.getCurrentMediaItemIndex();
      boolean playWhenReady = player.getPlayWhenReady();
      presenter.onPlaybackRestored(position, currentWindowIndex, playWhenReady);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The URL is read again on every resume; a missing intent, missing extras or a missing key all
    // give null, which setVideoUrl receives as is.
    @Nullable
    String videoUrl =
        getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().hasExtra("EXTRA_PRODUCT_VIDEO_URL")
            ? getIntent().getStringExtra("EXTRA_PRODUCT_VIDEO_URL")
            : null;

    presenter.setVideoUrl(videoUrl);
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.observeNetwork();
  }

  @NonNull
  @Override
  protected ProductVideoPresenter getPresenter() {
    return presenter;
  }

  private void onImageClicked(View view) {
    presenter.onVideoStopped();
  }

  @OptIn(markerClass = UnstableApi.class)
  @Override
  public void playVideo(
      @NonNull String videoUrl, long position, int currentWindowIndex, boolean playWhenReady) {
    // Each call builds a new player with a default media source factory and track selector and
    // stores it in the field.
    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
    player =
        new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector).build();
    // Setting playWhenReady before prepare means playback starts as soon as the media is ready
    // when the flag is true.
    player.setPlayWhenReady(playWhenReady);
    MediaItem mediaItem = MediaItem.fromUri(videoUrl);
    player.setMediaItem(mediaItem);
    player.prepare();
    player.addListener(new Player.Listener() {
      @Override
      public void onPlaybackStateChanged(int playbackState) {
        // The player reports long milliseconds, narrowed here to int; int holds at most
        // 2,147,483,647 ms, about 24.8 days.
        int currentPosition = (int) player.getCurrentPosition();
        int duration = (int) player.getDuration();
        // The flag reported is the playWhenReady captured when playVideo was called, not read from
        // the player; ready is true only for STATE_READY.
        presenter.onPlayerStateChanged(
            playWhenReady, playbackState == Player.STATE_READY, duration, currentPosition);
      }
    });
    // Attaching the player to the view is what makes the video visible on screen.
    binding.playerView.setPlayer(player);
  }

  @Override
  public void showPlaybackError() {
    // A playback error closes the screen instead of showing a message.
    finish();
  }

  @Override
  public void onVideoReady() {
    if (player != null) {
      // Frees the player's resources; clearing the field makes a later onPause skip its snapshot.
      player.release();
      player = null;
    }
  }

  @Override
  public void trackVideoStart(@NonNull String videoUrl, double length, double currentPlaybackTime) {
    // Only the start event passes the URL and timings to VideoTracker; the abort, close and end
    // methods call VideoTracker without arguments.
    VideoTracker.startVideo(videoUrl, length, currentPlaybackTime);
  }

  @Override
  public void trackVideoAbort(@NonNull String videoUrl, double currentTime) {
    VideoTracker.abortVideo();
  }

  @Override
  public void trackVideoClose(@NonNull String videoUrl) {
    VideoTracker.closeVideo();
  }

  @Override
  public void trackVideoEnd(@NonNull String videoUrl, double time) {
    VideoTracker.endVideo();
  }
}
