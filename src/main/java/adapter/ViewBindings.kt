/*
 * Generic View binding adapters for a background color resource, a bottom-only margin inside a
 * ConstraintLayout, and nullable Boolean visibility.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

object ViewBindings {

    @BindingAdapter("backgroundColorRes")
    @JvmStatic
    fun View.bindBackgroundColor( @ColorRes colorRes: Int) {
        if (colorRes == 0) {
            return
        }
        setBackgroundResource(colorRes)
    }

    // Clears the other margins and applies the value as bottom margin only
    @BindingAdapter("layoutWidth")
    @JvmStatic
    fun ViewGroup.bindLayoutWidth(marginBottom: Float) {
        // The parent must be a ConstraintLayout or the cast throws; the margin is truncated, so
        // 12.7 becomes 12.
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = 0
        params.leftMargin = 0
        params.rightMargin = 0
        params.bottomMargin = marginBottom.toInt()
        layoutParams = params
    }

    @BindingAdapter("android:visibility")
    @JvmStatic
    fun View.bindVisibility(isVisible: Boolean?) {
        // A null value is treated like false and hides the view with GONE.
        this.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }
}
