/*
 * Fades a controls view in and out in response to YouTube player state changes and taps.
 * onStateChange records whether video is playing and whether the player is ready, asks for the
 * view to be shown on unknown, unstarted, buffering or ended states, and schedules an auto-hide
 * once playback starts. animateAlpha is the one place that updates isVisible, schedules or cancels
 * the hide runnable, and runs the fade. It does nothing until the player has reached a cued,
 * playing or paused state. All other listener callbacks are ignored.
 */
package app.video.player

import android.animation.Animator
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class PlayerControlsFader(val targetView: View) : YouTubePlayerListener {
    private var isVisible = true
    private var isReady = false
    private var isPlaying = false
    private var isLocked = false
    /**
     * With the 3000 ms default, controls shown during playback hide three seconds later.
     */
    private var hideDelayMs = 3000L
    private var fadeDurationMs = 300L
    /**
     * A single shared runnable, so removeCallbacks can cancel any pending auto-hide.
     */
    private var hideRunnable = Runnable { animateAlpha(0f) }

    override fun onError(
        youTubePlayer: YouTubePlayer,
        error: PlayerError,
    ) = Unit

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerState,
    ) {
        // Runs before the when block, so on ENDED isPlaying is already false and animateAlpha(1f)
        // cancels the hide instead of scheduling it.
        updatePlaybackState(state)
        when (state) {
            PlayerState.UNKNOWN -> animateAlpha(1f)
            // animateAlpha runs before isReady is cleared, so going from PLAYING to BUFFERING
            // still fades the view in. Later calls do nothing until the player is ready again.
            PlayerState.UNSTARTED, PlayerState.BUFFERING -> {
                animateAlpha(1f)
                isReady = false
            }
            PlayerState.VIDEO_CUED, PlayerState.PLAYING, PlayerState.PAUSED -> {
                isReady = true
                if (state == PlayerState.PLAYING) {
                    targetView.handler?.postDelayed(hideRunnable, hideDelayMs)
                } else {
                    targetView.handler?.removeCallbacks(hideRunnable)
                }
            }
            PlayerState.ENDED -> animateAlpha(1f)
            else -> Unit
        }
    }

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlaybackQuality,
    ) = Unit

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlaybackRate,
    ) = Unit

    override fun onCurrentSecond(
        youTubePlayer: YouTubePlayer,
        value: Float,
    ) = Unit

    override fun onReady(youTubePlayer: YouTubePlayer) = Unit

    override fun onVideoDuration(
        youTubePlayer: YouTubePlayer,
        value: Float,
    ) = Unit

    override fun onVideoId(
        youTubePlayer: YouTubePlayer,
        videoId: String,
    ) = Unit

    override fun onApiChange(youTubePlayer: YouTubePlayer) = Unit

    override fun onVideoLoadedFraction(
        youTubePlayer: YouTubePlayer,
        value: Float,
    ) = Unit

    private fun updatePlaybackState(state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> isPlaying = true
            PlayerState.PAUSED, PlayerState.ENDED -> isPlaying = false
            else -> Unit
        }
    }

    private fun animateAlpha(targetAlpha: Float) {
        // isVisible changes only after this guard, so taps before the player is ready leave it as
        // it was.
        if (!isReady || isLocked) return
        isVisible = targetAlpha != 0f
        // Showing during playback restarts the auto-hide timer, while hiding, or showing while
        // paused or ended, cancels any pending hide.
        if (targetAlpha == 1f && isPlaying) {
            targetView.handler?.postDelayed(hideRunnable, hideDelayMs)
        } else {
            targetView.handler?.removeCallbacks(hideRunnable)
        }

        targetView.animate()
            .alpha(targetAlpha)
            .setDuration(fadeDurationMs)
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // VISIBLE is set when a fade-in starts so it can be seen; GONE is set only
                        // when a fade-out ends so the fade can finish.
                        if (targetAlpha == 1f) {
                            targetView.visibility = View.VISIBLE
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (targetAlpha == 0f) {
                            targetView.visibility = View.GONE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                },
            )
            .start()
    }

    fun toggleControls() {
        // Uses the last requested target rather than the view's alpha, so a tap during a fade
        // reverses it.
        animateAlpha(if (isVisible) 0f else 1f)
    }

    companion object
}
