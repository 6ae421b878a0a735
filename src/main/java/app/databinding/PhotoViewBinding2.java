/*
 * Binds a full-screen photo layout that has no variables. mapBindings places the root and six
 * views found by id into seven slots, and the constructor hands them to the parent. Every binding
 * pass only clears the dirty flags. The root becomes container, the only view whose tag is reset
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoViewBinding2 extends PhotoViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 6. Slot 0 belongs to the root, so this table must not use 0 or reach 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.photoView, 1);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.photoViewBackground, 2);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.topBackground, 3);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.closeButton, 4);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.title, 5);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.subTitle, 6);
  }

  public PhotoViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PhotoViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Schedules the first pass. Since no view depends on data, the pass only returns
    // hasPendingBindings to false.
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
    // Accepts any variable id and ignores the value.
    return true;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, because the local field count passed to the parent is 0.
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
