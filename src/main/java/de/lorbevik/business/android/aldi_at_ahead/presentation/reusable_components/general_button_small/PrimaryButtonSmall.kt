/*
 * Gives the small button its primary look by returning fixed resources for each state.
 * BaseButtonSmall reads these through setEnabled while the base class is constructing and again
 * each time the state changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import de.lorbevik.business.android.aldi_at_ahead.R

class PrimaryButtonSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : BaseButtonSmall(context, attrs) {

    @DrawableRes
    override fun getEnabledDrawableRes(): Int = R.drawable.button_small_primary_enabled

    @DrawableRes
    override fun getEnabledTextColorStates(): Int = R.color.brand_blue

    @DrawableRes
    override fun getDisabledDrawableRes(): Int = R.drawable.button_small_primary_disabled

    @DrawableRes
    override fun getDisabledTextColorStates(): Int = R.color.grey_inactive
}
