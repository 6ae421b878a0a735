/*
 * Abstract binding for an input block with an AldiLink, an EditTextLayout, a counter text view and
 * a StrengthFinder. It has two bindable values, a nullable error text and a boolean valid flag.
 * The views are stored after the base binding is set up. The values live in protected fields that
 * a concrete subclass sets through setErrorText and setValid.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview.StrengthFinder;

public abstract class StrengthInputBinding extends ViewDataBinding {

  @NonNull
  public final AldiLink link;

  @NonNull
  public final EditTextLayout inputLayout;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final StrengthFinder strengthFinder;

  @Bindable
  protected String errorText;

  /**
   * This is a primitive boolean, so it reads false until setValid is called.
   */
  @Bindable
  protected boolean valid;

  protected StrengthInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AldiLink link, EditTextLayout inputLayout, AppCompatTextView counterText,
      StrengthFinder strengthFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
    this.inputLayout = inputLayout;
    this.counterText = counterText;
    this.strengthFinder = strengthFinder;
  }

  public abstract void setErrorText(@Nullable String errorText);

  public abstract void setValid(boolean valid);
}
