/*
 * Concrete binding for the accessible icons layout. The public constructor maps the inflated view
 * tree into a five-slot array, and the private one casts those slots into the base fields and
 * calls invalidateAll. The layout has no variables, so the only work is applying accessibility
 * setup to the two images, using the button type value from ViewUtils. A single dirty bit, 0x1,
 * records that a full rebind is pending, and executeBindings reads and clears it under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class AccessibleIconsBindingImpl extends AccessibleIconsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  // view ids of the layout mapped to their binding index
  static {
    viewIdMap.put(2131363629, 3);
    viewIdMap.put(2131362555, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public AccessibleIconsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  /**
   * Slots 1 and 2 are the images, found by layout tag. Slot 3 (the accessible group) and slot 4
   * (the label) come from viewIdMap, and slot 0 is the root ConstraintLayout.
   */
  private AccessibleIconsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup) bindings[3]
        );
    // Only the two tag-located images have their tags cleared; the views found by id keep theirs.
    this.findStoreImage.setTag(null);
    this.brochureImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the pending bit so the first executeBindings applies the accessibility setup.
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
    long dirtyFlags = 0;
    java.lang.String viewUtilsButtonTypeBUTTONGetValue = null;
    // Snapshotting and clearing under the lock means an invalidateAll during binding sets a fresh
    // bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {

        // read ViewUtils.ButtonType.BUTTON.getValue()
        viewUtilsButtonTypeBUTTONGetValue = ViewUtils.ButtonType.BUTTON.getValue();
    }
    // Both images receive the same button type value, and it is only recomputed when a full
    // invalidation is pending.
    if ((dirtyFlags & 0x1L) != 0) {

      adapter.BindingAdapters.setupAccessibility(this.findStoreImage, null, viewUtilsButtonTypeBUTTONGetValue, null, false);
      adapter.BindingAdapters.setupAccessibility(this.brochureImage, null, viewUtilsButtonTypeBUTTONGetValue, null, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
