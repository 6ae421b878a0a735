/*
 * Provides a compact button made of a text label and an optional icon inside a themed layout.
 * Concrete subclasses only supply the drawable and text colour resources for the enabled and
 * disabled states. On construction the layout is inflated and the XML attributes are applied. That
 * step ends in setEnabled, which swaps the background, text colour and icon state, and it is also
 * the path for any later enable or disable.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import databinding.ConstraintTextBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState

abstract class BaseButtonSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    protected var binding: ConstraintTextBinding

    /**
     * The binding must be inflated before applyAttributes, because every attribute step, including
     * setEnabled, writes into binding views. setEnabled calls the subclass's abstract getters
     * while the base class is still constructing, so those getters must not depend on subclass
     * fields.
     */
    init {
        val wrapper = ContextThemeWrapper(context, R.style.ComponentsTheme)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(wrapper),
            R.layout.view_button_small,
            this,
            true
        )

        applyAttributes(attrs)
    }

    @DrawableRes
    abstract fun getEnabledDrawableRes(): Int

    @ColorRes
    abstract fun getEnabledTextColorStates(): Int

    @DrawableRes
    abstract fun getDisabledDrawableRes(): Int

    @ColorRes
    abstract fun getDisabledTextColorStates(): Int

    private fun applyAttributes(attrs: AttributeSet?) {
        // Attributes are read by index: 3 is the label, 0 is enabled (default true), 1 is the
        // image resource and 2 is the minimum width. The TypedArray is recycled in finally even if
        // a read throws.
        context.theme.obtainStyledAttributes(attrs, AppStyleables.ButtonSmall, 0, 0).run {
            try {
                val textLabel: String? = getString(3)
                textLabel?.let { binding.textView.text = it }

                val isEnabled: Boolean = getBoolean(0, true)
                val imageRes: Int = getResourceId(1, 0)
                val minButtonWidth: Int = getDimensionPixelSize(2, 0)

                // A value of 0 means unset, so the layout's own minimum width and the icon's
                // default visibility are kept.
                if (minButtonWidth != 0) {
                    binding.rootLayout.minWidth = minButtonWidth
                }

                if (imageRes != 0) {
                    binding.image.isVisible = true
                    binding.image.setImageResource(imageRes)
                }
                setEnabled(isEnabled)

            } finally {
                recycle()
            }
        }
    }

    open fun getText(): String = binding.textView.text.toString()

    /**
     * Called with the enabled state on construction and on every later change, so the background,
     * text colour and icon always follow the current state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val drawableRes: Int
        @ColorRes val textColorStates: Int

        if (enabled) {
            drawableRes = getEnabledDrawableRes()
            textColorStates = getEnabledTextColorStates()
        } else {
            drawableRes = getDisabledDrawableRes()
            textColorStates = getDisabledTextColorStates()
        }

        binding.rootLayout.background = ContextCompat.getDrawable(context, drawableRes)

        binding.textView.setTextColor(ContextCompat.getColorStateList(context, textColorStates))
        binding.image.setEnabledState(enabled)
    }

    open fun setIcon(@DrawableRes iconRes: Int) {
        binding.image.setImageResource(iconRes)
        // Passing 0 hides the icon instead of leaving an empty image visible.
        binding.image.isVisible = iconRes != 0
    }

    open fun setText(text: String?) {
        binding.textView.text = text
    }

    open fun setTextVisible(isVisible: Boolean) {
        binding.textView.isVisible = isVisible
    }
}
