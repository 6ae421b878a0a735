/*
 * Runs view animations that show and hide UI parts: fades, pop-ins, slides, height changes and a
 * delayed loader reveal. Most entry points take a nullable view and do nothing for null. They
 * start a ViewPropertyAnimator or ValueAnimator and let one of the nested listener classes set the
 * view's visibility when the animation starts or ends. Height changes go through animateHeight,
 * which returns its animator so that callers can attach listeners such as HideOnEndListener or
 * RunnableOnEndListener. showLoader and hideLoader share the loader's handler, and the loader
 * itself is the token for a queued reveal. Only a hideLoader call on that same loader removes a
 * pending reveal.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import io.reactivex.functions.Action
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader
import timber.log.Timber

@Suppress("TooManyFunctions")
object ViewAnimations {

    /**
     * Expands the view from 0 to the loader dimension. 3000 ms after the expansion starts, it
     * collapses the view back to 0 and runs action when the collapse ends. The delay counts from
     * the start of the expansion, not from its end.
     */
    @JvmStatic
    fun expandAndRunAfterDelay(view: View, action: Action? = null) {
        val fullHeight: Int = view.resources.getDimension(R.dimen.loader_height_and_width).toInt()
        animateHeight(view = view, startHeight = 0, endHeight = fullHeight)

        // The collapse is queued on the main looper, so it runs on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            collapseAndRunAfter(view, fullHeight, action)
        }, 3000)
    }

    private fun collapseAndRunAfter(view: View, fullHeight: Int, action: Action?) =
        animateHeight(view = view, startHeight = fullHeight, endHeight = 0)?.addListener(RunnableOnEndListener(action))

    /**
     * Writes the current animated height into the shared params and assigns them back to the view,
     * which makes the view lay out again at that height.
     */
    private fun setHeightFromAnimator(params: ViewGroup.LayoutParams, view: View, animation: ValueAnimator) {
        params.height = animation.animatedValue as Int
        view.layoutParams = params
    }

    /**
     * The view fades out even when the loader is null or detached; in those cases the loader keeps
     * its state and only a debug line is logged.
     */
    @JvmStatic
    fun hideLoader(view: View?, loader: AldiLoader?) {
        fadeOutAndHide(view)
        // Only an attached loader has a handler; then it is hidden and a reveal queued on that
        // handler by showLoader is removed.
        loader?.handler?.let {
            loader.visibility = View.GONE
            it.removeCallbacksAndMessages(loader)
        } ?: Timber.d("AldiLoader is null")
    }

    /**
     * The view fades in at once, but the loader shows only 700 ms later, so a hideLoader call
     * before then means the loader never appears.
     */
    @JvmStatic
    fun showLoader(view: View?, logo: AldiLoader) {
        view?.let { fadeInAndShow(view) }
        // Reveals after 700 ms. If the loader is not yet attached, View.post holds the reveal
        // until it is; it is then queued under the same token, so hideLoader removes it.
        logo.handler?.let {
            it.postAtTime({ revealLoader(loader = logo) }, logo, SystemClock.uptimeMillis() + 700)
        } ?: logo.post { logo.handler?.postAtTime({ revealLoaderOnPost(loader = logo) }, logo, SystemClock.uptimeMillis() + 700) }
    }

    /**
     * Nothing is delayed or queued here: the loader plays and shows at once, and hideLoader has no
     * pending reveal to remove.
     */
    fun showLoaderImmediately(view: View?, logo: AldiLoader) {
        view?.let { fadeInAndShow(view) }
        logo.playAnimation()
        logo.visibility = View.VISIBLE
    }

    private fun revealLoader(loader: AldiLoader) {
        loader.playAnimation()
        loader.visibility = View.VISIBLE
    }

    private fun revealLoaderOnPost(loader: AldiLoader) {
        loader.playAnimation()
        loader.visibility = View.VISIBLE
    }

    /**
     * Slides the view into place from below its current position.
     */
    private fun slideUpIntoPlace(view: View) {
        // The start offset is the view's own height, so a 200 px view begins 200 px lower, and a
        // view of height 0 does not move.
        view.translationY = view.height.toFloat()
        view.animate()
            .translationY(0f)
            .setListener(ShowOnEndListener(view))
    }

    /**
     * Starts fully transparent at 80% size, fades in over 250 ms, and grows back to full size over
     * 500 ms with a bounce.
     */
    @JvmStatic
    fun popIn(view: View?) {
        view?.let {
            it.alpha = 0f
            it.scaleX = 0.8f
            it.scaleY = 0.8f

            it.visibility = View.VISIBLE

            it.animate()
                .alpha(1f)
                .setDuration(250)
                .start()

            it.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(BounceInterpolator())
                .setDuration(500)
                .start()
        }
    }

    /**
     * Unlike popIn, alpha is not reset first, so the fade runs from the current alpha; a view that
     * is already opaque only scales.
     */
    @JvmStatic
    fun scaleIn(view: View?) {
        view?.let {
            it.scaleX = 0.8f
            it.scaleY = 0.8f

            it.visibility = View.VISIBLE

            it.animate()
                .alpha(1f)
                .setDuration(250)
                .start()

            it.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(BounceInterpolator())
                .setDuration(500)
                .start()
        }
    }

    /**
     * Always starts from full opacity, fades out over 250 ms, and sets GONE when the fade ends.
     */
    @JvmStatic
    fun fadeOutAndHide(view: View?) {
        view?.let {
            view.alpha = 1f
            view.animate()
                .alpha(0f)
                .setDuration(250)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }
                }).start()
        }
    }

    /**
     * Fades from the current alpha with the default duration; GoneOnEndListener then sets GONE.
     */
    fun fadeOutToGone(view: View?) {
        view?.let {
            it.clearAnimation()
            it.animate()
                .alpha(0f)
                .setListener(GoneOnEndListener(it))
                .start()
        }
    }

    /**
     * Starts from transparent and sets VISIBLE as the 250 ms fade begins, so the view never
     * flashes at full opacity first.
     */
    @JvmStatic
    fun fadeInAndShow(view: View?) {
        view?.let {
            view.alpha = 0f
            view.animate()
                .alpha(1f)
                .setDuration(250)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        view.visibility = View.VISIBLE
                    }
                }).start()
        }
    }

    class GoneOnEndListener(private val view: View) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }

    class ShowOnStartListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Implements the whole listener interface rather than the adapter; only the end callback acts,
     * and it sets GONE.
     */
    class HideOnEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
             // no need for implementation
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            // no need for implementation
        }

        override fun onAnimationStart(animation: Animator) {
            // no need for implementation
        }
    }

    class ShowOnEndListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Makes the view visible and sets its height to startHeight at once, so the first frame does
     * not jump. It then animates the height with the default duration. Returns the started
     * animator, or null for a null view. For example, expandAndRunAfterDelay passes 0 and the
     * loader dimension, so the view grows from nothing to that size.
     */
    fun animateHeight(view: View?, startHeight: Int, endHeight: Int): ValueAnimator? =
        view?.let {
            view.visibility = View.VISIBLE

            val params = view.layoutParams
            params.height = startHeight
            view.layoutParams = params

            ValueAnimator.ofInt(startHeight, endHeight).apply {
                addUpdateListener {
                    setHeightFromAnimator(params = params, view = view, animation = it)
                }
                start()
            }
        }

    /**
     * A null animator does nothing; otherwise the view becomes GONE when the animation ends.
     */
    fun addHideOnEnd(view: View, animator: ValueAnimator?) {
        animator?.addListener(HideOnEndListener(view))
    }

    /**
     * A null action does nothing. An exception from the action is logged at debug level and not
     * passed on, so the animation callback still completes.
     */
    class RunnableOnEndListener(private val action: Action?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            try {
                action?.run()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Moves the view down by its own height. No start() call is needed, because
     * ViewPropertyAnimator starts on the next frame. SlideOutListener then hides the view and
     * resets its offset.
     */
    fun slideDownAndHide(view: View?) {
        view?.animate()
            ?.translationY(view.height.toFloat())
            ?.setListener(SlideOutListener(view))
    }

    /**
     * The view is made visible first and the slide is posted, so it runs after layout, when the
     * height used as the start offset is known.
     */
    fun slideUpFromBottom(view: View?) {
        view?.let {
            view.visibility = View.VISIBLE
            it.post { slideUpIntoPlace(it) }
        }
    }

    /**
     * Alpha is not reset, so the fade runs from the current alpha with the default duration; the
     * view becomes VISIBLE as the fade starts.
     */
    fun fadeInAndShowOnStart(view: View?) {
        view?.let {
            view.animate()
                .alpha(1f)
                .setListener(ShowOnStartListener(view))
                .start()
        }
    }

    class SlideOutListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            // Reset the position so the view is in place the next time it slides in
            view.translationY = 0f
        }
    }
}
