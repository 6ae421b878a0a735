/*
 * Supplies the store-refresh background drawables to IconButtonBase, whose setEnabled swaps the
 * icon button's background on every enabled change.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Icon button using the store refresh backgrounds.
 */
public class StoreRefreshButton extends IconButtonBase {

  public StoreRefreshButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @DrawableRes
  @Override
  int getDisabledDrawableRes() {
    return R.drawable.button_background_store_refresh_disabled;
  }

  @DrawableRes
  @Override
  int getDisabledTextColorStates() {
    // Both branches return the enabled text color list, so disabling the button changes only its
    // background, not the title color resource.
    return R.color.button_text_color_states_enabled;
  }

  @DrawableRes
  @Override
  int getEnabledDrawableRes() {
    return R.drawable.button_background_store_refresh_enabled;
  }

  @DrawableRes
  @Override
  int getEnabledTextColorStates() {
    return R.color.button_text_color_states_enabled;
  }
}
