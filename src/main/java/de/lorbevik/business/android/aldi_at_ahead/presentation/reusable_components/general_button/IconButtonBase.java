package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import app.databinding.ImageCardBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Subclasses supply four resource ids. setEnabled swaps between the enabled pair and the disabled
 * pair of background and text colors.
 */
public abstract class IconButtonBase extends ConstraintLayout {

  protected ImageCardBinding binding;

  @DrawableRes
  abstract int getDisabledDrawableRes();

  @ColorRes
  abstract int getDisabledTextColorStates();

  @DrawableRes
  abstract int getEnabledDrawableRes();

  @ColorRes
  abstract int getEnabledTextColorStates();

  public IconButtonBase(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IconButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    // You need to apply style specific for button
    final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.Widget_Button);
    // Inflating through the cloned inflater applies Widget_Button to the inflated children,
    // whatever theme the host context has.
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.image_card, this, true);

    // The indices below are positions in AppStyleables.buttonAttrs: 0 is enabled, 1 is icon and 3
    // is text. They must follow that array's order.
    TypedArray typedArray = getContext()
        .getTheme()
        .obtainStyledAttributes(attrs, AppStyleables.buttonAttrs, 0, 0);
    try {
      binding.titleText.setText(typedArray.getString(3));

      // When the attribute is absent, the button starts enabled.
      boolean isEnabled = typedArray.getBoolean(0, true);
      int iconRes = typedArray.getResourceId(1, 0);
      if (iconRes != 0) {
        binding.imageView.setVisibility(VISIBLE);
        binding.imageView.setImageResource(iconRes);
      } else {
        binding.imageView.setVisibility(GONE);
        // Without an icon, the padding adds 20 raw pixels on each side, not dp. A later setIcon
        // call does not undo it.
        binding.rootLayout.setPadding(20, 0, 20, 0);
      }

      // This must run after inflation because setEnabled writes to the binding.
      setEnabled(isEnabled);
    } finally {
      // Recycling in finally returns the TypedArray even if a setter throws.
      typedArray.recycle();
    }
  }

  /**
   * The enabled and disabled nyte of the button are defined by teh background drawable and the text color.
   * Depending of the {@param enabled}, the background and textColor are selected.
   * If enabled/disabled styles exist that are not reflected in the drawable and textColor,
   * those UIs need to be updated here.
   *
   * @param enabled flag to identify if the button is in enabled state.
   */
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    final int drawableRes = enabled ? getEnabledDrawableRes() : getDisabledDrawableRes();
    final int textColorStates = enabled ? getEnabledTextColorStates() : getDisabledTextColorStates();

    // This replaces any background set elsewhere each time the enabled state changes.
    binding.rootLayout.setBackground(ContextCompat.getDrawable(getContext(), drawableRes));
    binding.titleText.setTextColor(ContextCompat.getColorStateList(getContext(), textColorStates));
    binding.imageView.setEnabled(enabled);
  }

  public void setIcon(@DrawableRes int resId) {
    binding.imageView.setImageResource(resId);
    // Passing 0 clears the image and hides the view.
    binding.imageView.setVisibility(resId == 0 ? GONE : VISIBLE);
  }

  public void setText(@NonNull String text) {
    binding.titleText.setText(text);
  }

  public void setTextVisible(boolean visible) {
    binding.titleText.setVisibility(visible ? VISIBLE : GONE);
  }
}
