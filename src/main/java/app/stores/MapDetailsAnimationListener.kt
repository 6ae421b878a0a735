/*
 * When the animation it listens to ends, removes the fragment's details marker from the map.
 */
package app.stores

import android.animation.Animator
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimationEndListener

internal class MapDetailsAnimationListener(private val fragment: StoreMapFragment) : AnimationEndListener() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.detailsMarker.remove()
    }
}
