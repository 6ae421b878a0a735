/*
 * Supplies the tertiary background drawables and text color state lists for an icon button.
 * IconButtonBase.setEnabled picks between them whenever the enabled state changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Icon button using the tertiary backgrounds and text colors.
 */
public class EmptyStateButton extends IconButtonBase {
  public EmptyStateButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Called through setEnabled from the base constructor, before this subclass has finished
   * constructing, so these hooks return only constants.
   */
  @DrawableRes
  @Override
  int getDisabledDrawableRes() {
    return R.drawable.button_background_tertiary_disabled;
  }

  @DrawableRes
  @Override
  int getDisabledTextColorStates() {
    return R.color.button_text_color_states_disabled;
  }

  @DrawableRes
  @Override
  int getEnabledDrawableRes() {
    return R.drawable.button_background_tertiary_enabled;
  }

  @DrawableRes
  @Override
  int getEnabledTextColorStates() {
    return R.color.tertiary_button_text_color_states;
  }
}
