package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;

/**
 * Holds the views of a small input form: an edit field, a clear icon, a submit button and three
 * guidelines.
 */
public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButtonSmall submitButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageView clearIcon;

  /**
   * Every field is final and assigned once here, so the view references never change for the life
   * of the binding.
   */
  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButtonSmall submitButton, Guideline startGuideline, ConstraintLayout formLayout,
      AppCompatEditText inputField, Guideline topGuideline, Guideline bottomGuideline,
      AppCompatImageView clearIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.startGuideline = startGuideline;
    this.formLayout = formLayout;
    this.inputField = inputField;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.clearIcon = clearIcon;
  }
}
