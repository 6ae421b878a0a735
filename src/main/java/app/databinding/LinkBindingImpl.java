/*
 * Wraps a constraint layout holding a text view and a link view for LinkTextBinding2, with no
 * bindable variables. The only binding work is one setupAccessibility call on the text view with
 * fixed arguments. executeBindings makes that call when bit 0x1 is set, and only invalidateAll
 * sets that bit, including the call at the end of the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class LinkBindingImpl extends LinkTextBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot 2 comes from this id table, while slots 0 and 1 are found through binding tags, within
    // the count of 3 passed to mapBindings.
    viewsWithIds.put(2131362343, 2);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  public LinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private LinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // Both tagged views have their binding tags cleared once held in fields; container is slot 0,
    // the root itself.
    this.textView.setTag(null);
    this.container.setTag(null);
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Since nothing but invalidateAll sets 0x1, the accessibility setup repeats only after a full
    // invalidation, each time with the same arguments.
    if ((dirtyFlags & 0x1L) != 0) {
      adapter.BindingAdapters.setupAccessibility(this.textView, java.lang.Boolean.TRUE, null, null, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
