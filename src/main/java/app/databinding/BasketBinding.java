/*
 * Binds a basket screen's layout. It maps the root view, an included header layout, a recycler and
 * a message container out of the inflated view tree, and keeps a dirty-bit word that decides
 * whether a rebind is pending. The header is a child binding, so invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to it after this binding does its own step. A
 * change reported by the observed header under local field 0 sets bit 0x1, and invalidateAll sets
 * bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;

public class BasketBinding extends ContentListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table has 4 slots, matching the 4 bindings mapped in the constructor; the header
    // layout fills slot 1 under the root in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] { "view_basket_header" }, new int[] { 1 },
        new int[] { 2131558735 });
    // Views found by id go into binding slots 2 and 3, which the private constructor casts to the
    // message container and the recycler.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362652, 2);
    sViewsWithIds.put(2131362014, 3);
  }

  @NonNull
  private final ConstraintLayout root;
  /**
   * Starts at -1, with every bit set, so the binding counts as pending before its first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public BasketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BasketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 declares one observable local field, id 0, which onFieldChange handles; the slot
    // indices must match the include and id tables above.
    super(bindingComponent, root, 1, (PrimaryButtonBinding5) bindings[1],
        (RecyclerView) bindings[3],
        (InfoMessageContainer) bindings[2]
    );
    // Registering the header as contained lets it be bound together with this binding.
    this.setContainedBinding(header);
    this.root = (ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared once it has been read, and setRootTag then links this
    // binding to the root.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This overwrites the word instead of OR-ing into it, but any nonzero value still makes
      // hasPendingBindings return true.
      mDirtyFlags = 0x2L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header also counts, even when this binding's own flags are
    // zero.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onHeaderChanged((BasketHeaderViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onHeaderChanged(BasketHeaderViewModel viewModel, int fieldId) {
    // 0 is the "all properties" field id
    if (fieldId == 0) {
      synchronized (this) {
        // Only a whole-object change marks this binding dirty; any other property id returns
        // false, so this binding does not ask for a rebind.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared under the lock before the header executes, so a change that arrives
      // during execution sets a fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
  }
}
