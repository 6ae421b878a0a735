/*
 * Abstract binding with no view fields and one nullable hint string, kept in a protected bindable
 * field that a concrete subclass sets through setHint.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HintBinding extends ViewDataBinding {

  @Bindable
  protected String hint;

  protected HintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHint(@Nullable String hint);
}
