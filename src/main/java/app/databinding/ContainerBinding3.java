/*
 * Binds a layout made of a root ConstraintLayout and a FrameLayout, and passes the FrameLayout to
 * the FrameContainerBinding base. It has no variables, observes no fields and binds no values, so
 * executeBindings only clears the pending flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ContainerBinding3 extends FrameContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * list_container fills slot 1 of the two-slot mapped array, and slot 0 is read as the root
   * layout.
   */
  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {viewIds.put(R.id.list_container, 1);  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings stays true until the first executeBindings resets it to 0.
   */
  private long pendingFlags = -1;

  public ContainerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, includes, viewIds));
  }
  private ContainerBinding3(DataBindingComponent bindingComponent, View root,
      Object[] objects) {
    super(bindingComponent, root, 0
          , (FrameLayout) objects[1]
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
    // No fields are observed, since the base receives a local field count of 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as set, though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.pendingFlags = 0;
    }
  }
}
