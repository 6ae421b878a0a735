/*
 * Abstract binding that holds an EditTextLayout, a label text view and two plain View fields named
 * divider and underline, with no bindable variables. The constructor initialises the base binding
 * and then stores the four views passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

public abstract class InputLayoutBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final EditTextLayout inputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final View underline;

  protected InputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditTextLayout inputLayout, TextView label, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.inputLayout = inputLayout;
    this.label = label;
    this.underline = underline;
  }
}
