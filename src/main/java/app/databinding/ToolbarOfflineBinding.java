/*
 * Concrete binding for a toolbar layout that includes a separate offline/online bar layout. The
 * bar is wired in as a child binding, and invalidation, lifecycle and binding execution are
 * forwarded to it. The class declares no variables of its own. Its dirty state therefore comes
 * only from the child reporting a change or from a full invalidation.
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
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;

public class ToolbarOfflineBinding extends BaseLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // Room for four bound objects, slots 0 to 3. The view at slot 0 includes
    // view_offline_online_bar, and that included binding fills slot 1.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"view_offline_online_bar"},
      new int[] {1},
      new int[] {R.layout.view_offline_online_bar});
    // The container and toolbar ids map to slots 2 and 3. These must line up with the casts in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  // bit 0: the included bar changed, bit 1: a full rebind was requested
  private long dirtyFlags = -1L;

  public ToolbarOfflineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills a four-element array according to the static
    // tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToolbarOfflineBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 covers the single observed child binding, seen as localFieldId 0 in
    // onFieldChange. Array slots are 0 for the root, 1 for the included bar, 2 for the container
    // and 3 for the toolbar.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ItemBinding2) bindings[1]
        , (AldiToolbar) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    // Links the included binding to this one, so its changes can be reported through
    // onFieldChange.
    setContainedBinding(itemBinding2);
    this.rootLayout.setTag(null);
    // Associates this binding with the root view so it can be looked up from the view.
    setRootTag(root);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 2 outright rather than OR-ing, then invalidates the child as well so both
        // rebind.
        dirtyFlags = 2L;
    }
    itemBinding2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if this binding's own flags are nonzero or if the included bar still has work to
      // do.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (itemBinding2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared here, so nothing is stored for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included bar, is observed. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ItemBinding2) object, fieldId);
    }
    return false;
  }

  private boolean onToolbarChanged(ItemBinding2 Toolbar, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change marks bit 0 and returns true to request a rebind. Any other
      // field id returns false.
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the included bar so its observers follow this binding's
    // lifecycle.
    itemBinding2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the child's pending bindings run, so a change that
      // arrives during execution is kept for the next pass.
      dirtyFlags = 0;
    }
    executeBindingsOn(itemBinding2);
  }
}
