/*
 * Declares a bindable nullable string value for a layout that exposes no views. Concrete
 * subclasses implement setValue, and the constructor only passes its arguments on to
 * ViewDataBinding.
 */
package app.databinding;

import androidx.annotation.Nullable;

public abstract class TextValueBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  protected String value;

  protected TextValueBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setValue(@Nullable String value);
}
