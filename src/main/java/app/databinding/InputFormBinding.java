/*
 * Gives typed access to an input form's views: an add button, a remove icon, a clear icon, an
 * editable counter field, the form layout and two guidelines. It declares no bindable variables,
 * so any reaction to taps or edits has to be attached through these fields by the code holding the
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButtonSmall addButton;

  /**
   * Guidelines only position other views inside the constraint layout, yet they are exposed here
   * like any other bound view.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatEditText counter;

  @NonNull
  public final AppCompatImageView removeButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageView clearIcon;

  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButtonSmall addButton, Guideline startGuideline, ConstraintLayout formLayout,
      AppCompatEditText counter, AppCompatImageView removeButton, Guideline bottomGuideline,
      AppCompatImageView clearIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.startGuideline = startGuideline;
    this.formLayout = formLayout;
    this.counter = counter;
    this.removeButton = removeButton;
    this.bottomGuideline = bottomGuideline;
    this.clearIcon = clearIcon;
  }
}
