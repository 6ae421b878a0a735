/*
 * Binds a layout of a root ConstraintLayout and a RecyclerView, both passed to the
 * RecyclerBinding5 base. It has no variables or observed fields, so executeBindings only clears
 * the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class RecyclerContainerBinding2 extends RecyclerBinding5 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The RecyclerView fills slot 1 of the two-slot mapped array, and slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {viewIds.put(R.id.recycler_bambooContainer, 1);  }

  /**
   * Starts at -1, so a pending rebind is reported until the first pass clears it.
   */
  private long pendingFlags = -1;

  public RecyclerContainerBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, includes, viewIds));
  }
  private RecyclerContainerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] objects) {
    super(bindingComponent, root, 0
          , (ConstraintLayout) objects[0]
          , (RecyclerView) objects[1]
      );
    // this.root is the field inherited from the base, not the constructor parameter of the same
    // name; its tag is cleared before setRootTag tags the parameter view.
    this.root.setTag(null);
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
    synchronized(this) {
      this.pendingFlags = 0;
    }
  }
}
