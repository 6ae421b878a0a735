/*
 * Base for a layout binding whose only state is a bindable headline string; it exposes no view
 * references and no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeadlineBinding extends ViewDataBinding {
  @Bindable
  protected String headline;

  protected HeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
