/*
 * Concrete binding for the switch row layout. The public constructor maps an eight-slot array in
 * which slot 0 is the root ConstraintLayout and slots 1 to 7 are all found through viewIdMap. The
 * private constructor then casts them into the SwitchRowBinding fields and invalidates. With no
 * variables to bind, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwitchRowBindingImpl extends SwitchRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  // view ids of the layout mapped to their binding index
  static {
    viewIdMap.put(2131363630, 1);
    viewIdMap.put(2131363631, 2);
    viewIdMap.put(2131363619, 3);
    viewIdMap.put(2131363618, 4);
    viewIdMap.put(2131362029, 5);
    viewIdMap.put(2131361869, 6);
    viewIdMap.put(2131362231, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SwitchRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }
  private SwitchRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order: rowLayout is slot 6, the toggle is slot 4, and the top
    // and bottom dividers are slots 1 and 2.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, since every other view was located by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
