/*
 * Fills the four public resource hooks of BaseButtonSmall with the tertiary backgrounds, the
 * shared disabled text color list and the tertiary text color list. These are the same ids that
 * EmptyStateButton and SecondaryButton return for their states.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Small button using the tertiary backgrounds and text colors.
 */
public class SecondaryButtonSmall extends BaseButtonSmall {

  /**
   * Only the constructor that takes an attribute set is declared, so the button is created by
   * inflating it from a layout.
   */
  public SecondaryButtonSmall(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @DrawableRes
  @Override
  public int getDisabledDrawableRes() {
    return R.drawable.button_background_tertiary_disabled;
  }

  @DrawableRes
  @Override
  public int getDisabledTextColorStates() {
    return R.color.button_text_color_states_disabled;
  }

  @DrawableRes
  @Override
  public int getEnabledDrawableRes() {
    return R.drawable.button_background_tertiary_enabled;
  }

  @DrawableRes
  @Override
  public int getEnabledTextColorStates() {
    return R.color.tertiary_button_text_color_states;
  }
}
