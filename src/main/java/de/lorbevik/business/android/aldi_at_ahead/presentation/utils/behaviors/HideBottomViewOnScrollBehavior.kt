/*
 * Slides a bottom bar out of view and back in as the user scrolls vertically inside a
 * CoordinatorLayout. onLayoutChild records the bar's height, and onStartNestedScroll accepts only
 * vertical scrolls. onNestedScroll then turns each large enough consumed delta into hideBottomBar
 * or showBottomBar. Two flags gate that path: a running animation and an external scroll lock. An
 * optional extra view follows the bar.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.behaviors

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

/**
 * A behavior that hides the [ConstraintLayout] with an animation depending on user scrolling.
 * While scrolling down the child is translated down by its measured height, while scrolling up
 * its translation is set back to 0. An optional bottom view is hidden and shown along with it.
 */
class HideBottomViewOnScrollBehavior : CoordinatorLayout.Behavior<ConstraintLayout>() {

    private var bottomView: View? = null
    /**
     * True from the start of a hide or show until its animation ends, so scroll events arriving
     * meanwhile start no second animation.
     */
    private var isAnimating: Boolean = false
    /**
     * Refreshed on every layout; before the first layout it is 0, so an early hide translates by
     * nothing.
     */
    private var childHeight: Int = 0
    /**
     * Stops scrolling from moving the bar; direct calls to hideBottomBar and showBottomBar still
     * animate it.
     */
    private var scrollLocked = false

    private fun animateTranslation(child: ConstraintLayout, translation: Int) {
        child.animate()
            .translationY(translation.toFloat())
            .setListener(
                object : AnimatorListenerAdapter() {
                    // The only place isAnimating is cleared, which lets onNestedScroll react
                    // again.
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                    }
                }
            )
    }

    private fun showBottomView() {
        bottomView?.show()
    }

    private fun hideBottomView() {
        bottomView?.hide()
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ConstraintLayout, layoutDirection: Int): Boolean {
        childHeight = child.measuredHeight
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ConstraintLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Small scroll movements are ignored
        if (!scrollLocked && !isAnimating && Math.abs(dyConsumed) > 10) {
            // Positive dyConsumed hides the bar and negative shows it: 25 hides, -15 shows, while
            // -8 fails the threshold of 10 and does nothing.
            if (dyConsumed > 0) hideBottomBar(child) else showBottomBar(child)
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: ConstraintLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == View.SCROLL_AXIS_VERTICAL
    }

    fun setScrollLocked(scrollLocked: Boolean) {
        this.scrollLocked = scrollLocked
    }

    fun setBottomView(bottomView: View) {
        this.bottomView = bottomView
    }

    fun hideBottomBar(child: ConstraintLayout) {
        isAnimating = true
        animateTranslation(child, childHeight)
        hideBottomView()
    }

    fun showBottomBar(child: ConstraintLayout) {
        isAnimating = true
        animateTranslation(child, 0)
        showBottomView()
    }
}
