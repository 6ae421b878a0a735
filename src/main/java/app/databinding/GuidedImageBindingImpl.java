/*
 * Concrete binding for the guided-image layout. It maps the inflated view tree into a five-slot
 * array and passes the views to its abstract parent. On a full rebind it runs the accessibility
 * adapter on the icon with the BUTTON type value from ViewUtils. With no variables, its only dirty
 * bit is bit 0, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class GuidedImageBindingImpl extends GuidedImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only views without binding tags need an id entry here; slot 0 (root) and slot 1 (icon) come
   * from tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.message_text, 2);
    sViewsWithIds.put(R.id.start_guide, 3);
    sViewsWithIds.put(R.id.end_guide, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public GuidedImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills the array with five slots: root, icon, message and the two guides. The
    // private constructor then casts each slot.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private GuidedImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatImageView) bindings[1],
        (Guideline) bindings[3],
        (Guideline) bindings[4],
        (TextView) bindings[2]
    );
    // The icon and root tags are cleared once the views are cast, and setRootTag then links the
    // root view back to this binding.
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock, so a change made during this pass sets a new bit
    // and schedules another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String guidedImageIconViewType = null;

    // Bit 0 is only set by invalidateAll, so the BUTTON type is looked up and applied only on full
    // rebinds.
    if ((dirtyFlags & 0x1L) != 0) {

        guidedImageIconViewType = ViewUtils.ButtonType.BUTTON.getValue();
    }
    if ((dirtyFlags & 0x1L) != 0) {

      adapter.BindingAdapters.setupAccessibility(this.iconView, true, guidedImageIconViewType, null, false);
    }
  }
  // bit 0: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
