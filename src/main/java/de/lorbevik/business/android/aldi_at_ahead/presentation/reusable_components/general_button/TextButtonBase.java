/*
 * Builds a text button: the constructor inflates constraint_row into this layout through a
 * Widget_Button-themed inflater and reads the shared button attributes. It then calls setEnabled,
 * which asks the subclass for a background drawable and a text color state list and applies them.
 * Subclasses only supply the four resource ids. setEnabled needs binding to exist because it
 * writes to rootLayout, textView and imageFirst. The public setters change the icon, text, color
 * or background after construction, but a later setEnabled call replaces any background or text
 * color set through them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import app.databinding.ConstraintRowBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;

abstract class TextButtonBase extends ConstraintLayout {

  protected ConstraintRowBinding binding;

  @DrawableRes
  abstract int getDisabledDrawableRes();

  @ColorRes
  abstract int getDisabledTextColorStates();

  @DrawableRes
  abstract int getEnabledDrawableRes();

  @ColorRes
  abstract int getEnabledTextColorStates();

  public TextButtonBase(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TextButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  /**
   * Cloning the inflater with the themed wrapper makes the inflated children resolve attributes
   * from Widget_Button, while this outer view keeps its own context.
   */
  private void init(AttributeSet attrs) {
    // You need to apply style specific for button
    final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.Widget_Button);
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.constraint_row, this,
                 true);

    TypedArray typedArray = getContext()
        .getTheme()
        .obtainStyledAttributes(attrs, AppStyleables.buttonAttrs, 0, 0);
    try {
      // Index 3 of AppStyleables.buttonAttrs holds the title; when the attribute is missing,
      // getString returns null and the text view shows nothing.
      binding.textView.setText(typedArray.getString(3));

      // The button defaults to enabled when the XML does not set attribute 0.
      boolean isEnabled = typedArray.getBoolean(0, true);
      int iconRes = typedArray.getResourceId(1, 0);
      // A resource id of 0 means no icon was given, and both images then keep the visibility set
      // in the layout. With an icon, imageFirst shows it and imageSecond turns INVISIBLE, so it
      // still takes its space.
      if (iconRes != 0) {
        binding.imageFirst.setVisibility(VISIBLE);
        binding.imageFirst.setImageResource(iconRes);
        binding.imageSecond.setVisibility(INVISIBLE);
      }

      // Called even for an enabled button, so that the initial background and text color are
      // always applied.
      setEnabled(isEnabled);
    } finally {
      // Recycling in finally returns the TypedArray even if one of the setters above throws.
      typedArray.recycle();
    }
  }

  public ImageView getImage() {
    return binding.imageFirst;
  }

  public TextView getText() {
    return binding.textView;
  }

  public void setButtonBackground(@DrawableRes int id) {
    binding.rootLayout.setBackgroundResource(id);
  }

  public void setButtonDrawable(@DrawableRes int id) {
    // Unlike setButtonBackground, this wraps the id in a pressed-state selector from DrawableUtils
    // instead of setting the resource directly.
    binding.rootLayout.setBackground(DrawableUtils.createPressedSelector(id));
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

    // getDrawable loads the drawable again from the resource id, replacing anything set through
    // setButtonBackground or setButtonDrawable.
    binding.rootLayout.setBackground(ContextCompat.getDrawable(getContext(), drawableRes));
    binding.textView.setTextColor(ContextCompat.getColorStateList(getContext(), textColorStates));
    binding.imageFirst.setEnabled(enabled);
  }

  public void setIcon(@DrawableRes int resId) {
    binding.imageFirst.setImageResource(resId);
    // Passing 0 clears the image and hides the view with GONE, so it frees its space, unlike the
    // INVISIBLE used for imageSecond in init.
    binding.imageFirst.setVisibility(resId == 0 ? GONE : VISIBLE);
  }

  public void setText(@NonNull String text) {
    binding.textView.setText(text);
  }

  public void setTextColor(@ColorInt int colorInt) {
    binding.textView.setTextColor(colorInt);
  }

  public void setTextVisible(boolean visible) {
    binding.textView.setVisibility(visible ? VISIBLE : GONE);
  }
}
