/*
 * Exposes a single recycler view field that subclass constructors set once and callers read
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected RecyclerOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    // Only the component, root and field count are passed up; list stays final.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
