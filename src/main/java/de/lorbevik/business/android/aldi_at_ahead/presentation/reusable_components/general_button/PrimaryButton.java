/*
 * Supplies the primary background drawables and the shared enabled and disabled text color state
 * lists to TextButtonBase. Its setEnabled applies one drawable and one color list to the row
 * layout and its text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Text button using the primary backgrounds.
 */
public class PrimaryButton extends TextButtonBase {
  public PrimaryButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @DrawableRes
  @Override
  int getDisabledDrawableRes() {
    return R.drawable.button_background_primary_disabled;
  }

  @DrawableRes
  @Override
  int getDisabledTextColorStates() {
    // EmptyStateButton and SecondaryButton return this same disabled color list, so disabled text
    // looks alike across these buttons.
    return R.color.button_text_color_states_disabled;
  }

  @DrawableRes
  @Override
  int getEnabledDrawableRes() {
    return R.drawable.button_background_primary_enabled;
  }

  @DrawableRes
  @Override
  int getEnabledTextColorStates() {
    return R.color.button_text_color_states_enabled;
  }
}
