/*
 * Builds the main screen binding from an inflated root and registers the included offline/online
 * bar as a child binding. A static table maps the included layout and eight view ids into an
 * 11-slot array that mapBindings fills and the constructor unpacks into the parent's fields. A
 * full rebind sets the floating action button's accessibility button type, and every pass then
 * runs the bar's pending bindings; invalidation, pending checks and the lifecycle owner are all
 * passed on to the bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.OfflineOnlineBarBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class MainScreenWithOfflineBarBinding extends MainScreenBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root, slot 0, includes one layout, view_offline_online_bar, whose binding is stored at
    // index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"view_offline_online_bar"},
        new int[] {2},
        new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_offline_online_bar});
    // Views are found by these ids and stored at indices 3 to 10 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.footer, 3);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.contentFrame, 4);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.divider, 5);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.coordinator, 6);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.fab, 7);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.navigationBar, 8);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.offlineBar, 9);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.offlineOnlineBarDivider, 10);
  }

  @NonNull
  private final ConstraintLayout rootLayout5;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to the full-rebind bit
   * 0x2.
   */
  private long dirtyFlags = -1L;

  public MainScreenWithOfflineBarBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MainScreenWithOfflineBarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the observer slot used for the included bar.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[6], (View) bindings[5], (FrameLayout) bindings[4], (CoordinatorLayout) bindings[3], 
            (NavigationBar) bindings[8], (OfflineOnlineBarBinding) bindings[2], (View) bindings[9], (AldiLoader) bindings[10]
            , (FloatingActionButton) bindings[1], (View) bindings[7]);
    this.rootLayout5 = (ConstraintLayout) bindings[0];
    this.rootLayout5.setTag(null);
    // Registers the bar as a child so its changes arrive through onFieldChange with local field id
    // 0.
    setContainedBinding(this.offlineBar);
    this.fab.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    offlineBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the bar counts as pending here, even when this binding's own flags are
    // clear.
    if (offlineBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Declares no variables: any id returns true and the value is not stored.
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    offlineBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOfflineBar((OfflineOnlineBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeOfflineBar(OfflineOnlineBarBinding OfflineBar, int fieldId) {
    // Field id 0 means the whole bar changed; it sets bit 0x1, which nothing here reads, so that
    // pass only runs executeBindingsOn(offlineBar).
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String buttonType = null;

    // The button type is computed and applied only on a full rebind (bit 0x2); a bar-only change
    // skips both steps.
    if ((dirtyFlags & 0x2L) != 0) {
          buttonType = ViewUtils.ButtonType.BUTTON.getValue();
    }
    if ((dirtyFlags & 0x2L) != 0) {
      adapter.BindingAdapters.setupAccessibility(this.fab, null, buttonType, null, false);
    }
    // Runs the bar's pending bindings after this binding's own work, on every pass.
    executeBindingsOn(offlineBar);
  }
}
