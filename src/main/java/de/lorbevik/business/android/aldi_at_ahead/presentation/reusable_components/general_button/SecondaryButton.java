/*
 * Gives a text button the tertiary backgrounds and tertiary text colors, the same four resource
 * ids EmptyStateButton returns. TextButtonBase.setEnabled therefore styles this row button like
 * that icon button.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class SecondaryButton extends TextButtonBase {
  public SecondaryButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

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
    // Returned for the constructor's setEnabled call when the XML leaves the enabled attribute
    // unset, since it defaults to true.
    return R.drawable.button_background_tertiary_enabled;
  }

  @DrawableRes
  @Override
  int getEnabledTextColorStates() {
    return R.color.tertiary_button_text_color_states;
  }
}
