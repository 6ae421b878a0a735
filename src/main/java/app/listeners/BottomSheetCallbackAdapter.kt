/*
 * Open bottom-sheet callback whose state-change and slide callbacks both do nothing, so subclasses
 * override only the ones they need.
 */
package app.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BottomSheetCallbackAdapter : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        @BottomSheetBehavior.State newState: Int
    ) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
