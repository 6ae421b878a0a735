package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes

/**
 * Supplies the four resource ids that BaseButtonSmall.setEnabled swaps between. attrs is non-null,
 * so an attribute set is always required.
 */
class PrimaryButtonSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : BaseButtonSmall(context, attrs) {

    @DrawableRes
    override fun getEnabledDrawableRes(): Int = 2131231180

    @DrawableRes
    override fun getEnabledTextColorStates(): Int = 2131100484

    @DrawableRes
    override fun getDisabledDrawableRes(): Int = 2131231179

    @DrawableRes
    override fun getDisabledTextColorStates(): Int = 2131100488
}
