/*
 * Holds final references to a layout's two constraint layouts, its recycler view and a divider
 * view, filled once by a subclass constructor so callers reach the views without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final View divider;

  protected ProductGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView list, ConstraintLayout footer, View divider) {
    // The views are not passed on to ViewDataBinding, which gets only the component, root and
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.footer = footer;
    this.divider = divider;
  }
}
