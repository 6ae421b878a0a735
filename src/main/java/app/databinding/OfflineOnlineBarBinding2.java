/*
 * Concrete binding for an image-list layout with a view pager, a tab layout and an image view,
 * which embeds the offline/online bar layout as a child binding. The slots fill the parent's
 * fields, including imageView, rootLayout and offlineBar. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the child. Bit 1 marks a full rebind and bit
 * 0 a whole-object change reported by the child. Only bit 1 drives the accessibility setup on the
 * image view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CustomViewPager;

public class OfflineOnlineBarBinding2 extends ImageListViewerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root in slot 0 includes one layout, view_offline_online_bar, whose binding is placed in
    // slot 2. The size 5 matches the slot count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"view_offline_online_bar"}, new int[]{2}, new int[]{R.layout.view_offline_online_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_viewpager, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
  }

  public OfflineOnlineBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private OfflineOnlineBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observed field, which onFieldChange handles as id 0
    // for the included bar.
    super(bindingComponent, root, 1
        , (CustomViewPager) bindings[3]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TabLayout) bindings[4]
        , (ItemBinding2) bindings[2]
        );
    this.imageView.setTag(null);
    this.rootLayout.setTag(null);
    // The included bar is registered as a contained binding of this one.
    setContainedBinding(this.offlineBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well means a full rebind here also refreshes the bar.
    offlineBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, even when this binding's own flags are
    // zero.
    if (offlineBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed down so the child works with the same lifecycle owner as this binding.
    offlineBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStateChanged((ItemBinding2) object, fieldId);
    }
    return false;
  }
  // marks the included offline bar as changed when any of its fields changes
  private boolean onStateChanged(ItemBinding2 OfflineBar, int fieldId) {
    // Only BR._all sets bit 0 and returns true; any other field id returns false and marks
    // nothing.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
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
    java.lang.String stateImageViewType = null;

    // Flags of 0x2 from invalidateAll apply the BUTTON type. Flags of 0x1 from the bar alone skip
    // it, because 0x1 & 0x2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {

        stateImageViewType = ViewUtils.ButtonType.BUTTON.getValue();
    }
    if ((dirtyFlags & 0x2L) != 0) {

        adapter.BindingAdapters.setupAccessibility(this.imageView, null, stateImageViewType, null, false);
    }
    // The bar's bindings run at the end of every pass, whichever bits were set.
    executeBindingsOn(offlineBar);
  }
  // bit 0: offline bar changed, bit 1: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
