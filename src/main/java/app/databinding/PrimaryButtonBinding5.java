/*
 * Abstract binding for a primary button layout: a PrimaryButton, title and subtitle text views and
 * a constraint-layout container, plus one nullable bindable label string. The views are stored
 * once the base binding is initialised. The label sits in a protected field that a concrete
 * subclass sets through setLabel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class PrimaryButtonBinding5 extends ViewDataBinding {

  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected String label;

  protected PrimaryButtonBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton button, AppCompatTextView titleText, AppCompatTextView subtitleText,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  public abstract void setLabel(@Nullable String label);
}
