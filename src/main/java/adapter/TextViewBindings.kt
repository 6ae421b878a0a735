/*
 * TextView and View binding adapters for color resources, strikethrough, text-driven visibility
 * and content descriptions; each reads one bound value and updates one view property.
 */
package adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object TextViewBindings {

    @BindingAdapter("textColorRes")
    @JvmStatic
    fun TextView.bindTextColorRes(@ColorRes colorRes: Int) {
        // A value of 0 means no color resource, so the current text color is kept.
        if (colorRes == 0) {
            return
        }
        setTextColor(ContextCompat.getColor(context, colorRes))
    }

    @BindingAdapter("backgroundColorRes")
    @JvmStatic
    fun TextView.bindBackgroundColorRes(@ColorRes colorRes: Int) {
        // Unlike bindTextColorRes there is no 0 check, and setBackgroundResource(0) removes the
        // background.
        setBackgroundResource(colorRes)
    }

    @BindingAdapter("strikethrough")
    @JvmStatic
    fun TextView.bindStrikethrough(isStrikeThrough: Boolean) {
        // Only the strikethrough bit is set or cleared; other paint flags, such as underline, are
        // kept.
        paintFlags = if (isStrikeThrough) {
            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    @BindingAdapter("android:visibility")
    @JvmStatic
    fun View.bindVisibility(text: String?) {
        // Null and "" both hide the view with GONE, so it takes no layout space.
        this.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    @BindingAdapter("contentDescriptionText")
    @JvmStatic
    fun View.bindContentDescription(description: String?) {
        // A null description clears any existing content description.
        contentDescription = description
    }

    // Runs after the text is set; a row without a variant takes no space.
    @BindingAdapter("variant")
    @JvmStatic
    fun TextView.bindVariant(variant: String?) {
        visibility = if (TextUtils.isEmpty(variant)) View.GONE else View.VISIBLE
    }

}
