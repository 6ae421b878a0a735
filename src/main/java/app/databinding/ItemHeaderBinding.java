/*
 * Holds the header layout's container and label view as public final fields. A subclass
 * constructor sets them once from views it has resolved. The class adds no binding logic of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelView;

  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelView = labelView;
  }
}
