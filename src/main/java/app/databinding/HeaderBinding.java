/*
 * Binds a header layout whose root ConstraintLayout holds a title container, an items LinearLayout
 * and an action TextView, and hands those three to the LinearContentBinding base. It has no
 * variables or observed fields, so a rebind after invalidateAll only clears pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class HeaderBinding extends LinearContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {viewIds.put(R.id.title_container, 1);
    // These ids fill slots 1 to 3 of the four-slot mapped array, and slot 0 is the root layout.
    viewIds.put(R.id.items, 2); viewIds.put(R.id.action_button, 3);  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long pendingFlags = -1;

  public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, includes, viewIds));
  }
  private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
    // Views reach the base in the order items, action button, title container, which is slots 2, 3
    // and 1. That order must match the base constructor's parameters.
    super(bindingComponent, root, 0
          , (LinearLayout) objects[2]
          , (TextView) objects[3]
          , (View) objects[1]
      );
    this.rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so clearing the flag is the whole pass, and hasPendingBindings then turns
    // false.
    synchronized(this) {
      this.pendingFlags = 0;
    }
  }
}
