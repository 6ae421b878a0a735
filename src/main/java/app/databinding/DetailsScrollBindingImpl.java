/*
 * Connects a scroll-view layout to the view fields declared by InfoTextBinding and holds no
 * bindable variables. Each view is found once, at construction. The public constructor asks
 * mapBindings for an eight-slot array, where slot 0 is the root and slots 1 to 7 come from the id
 * table below, then passes the slots on in the superclass's parameter order. With nothing to bind,
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailsScrollBindingImpl extends InfoTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Maps each view id to its slot in the array built by mapBindings; slot numbers must stay
    // below the count of 8 passed in the constructor.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131363632, 1);
    viewsWithIds.put(2131362500, 2);
    viewsWithIds.put(2131362498, 3);
    viewsWithIds.put(2131363342, 4);
    viewsWithIds.put(2131363341, 5);
    viewsWithIds.put(2131363360, 6);
    viewsWithIds.put(2131362262, 7);
  }

  // views
  @NonNull
  private final ScrollView scrollRoot;

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observed fields are registered, since the count given to super is 0, so no field change
    // ever needs a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  public DetailsScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private DetailsScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the InfoTextBinding constructor: slot 7 goes first and slot 1 goes
    // last, so changing the id table or this list changes which view each field holds.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[1]
      );
    // Slot 0 is always the root passed to mapBindings; its tag is cleared once mapBindings has
    // read it.
    this.scrollRoot = (android.widget.ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with the single 0x1 bit and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
