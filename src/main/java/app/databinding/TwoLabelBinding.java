/*
 * Holds two label views as final fields, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
    // The label views are kept here; ViewDataBinding receives only the component, root and
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
