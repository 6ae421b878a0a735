/*
 * When a fade animation ends, sets the map entry's marker to the given final alpha and visibility,
 * so the marker keeps that end state after the animation.
 */
package app.stores

import android.animation.Animator
import com.google.android.gms.maps.model.Marker
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimationEndListener

internal class MarkerFadeAnimationListener(private val entry: Map.Entry<String, Marker>, private val alpha: Float, private val visible: Boolean) :
    AnimationEndListener() {

    override fun onAnimationEnd(animation: Animator) {
        entry.value.setAlpha(alpha)
        entry.value.isVisible = visible
    }
}
