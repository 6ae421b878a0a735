/*
 * Layout-transition listener with empty start and end callbacks, so a subclass can react to only
 * one phase of a container's change animations.
 */
package app.listeners

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

open class LayoutTransitionListener : LayoutTransition.TransitionListener {
    override fun startTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int
    ) {
    }

    override fun endTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int
    ) {
    }
}
