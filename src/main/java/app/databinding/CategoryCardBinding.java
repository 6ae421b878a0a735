/*
 * Binds a card tile layout that has no variables, so binding only resolves the views and clears
 * the dirty state. mapBindings fills five slots: the root at index 0 and four views found by id at
 * indices 1 to 4. The constructor hands them to the abstract tile parent and schedules one pass
 * that has nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CategoryCardBinding extends TileLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot indices here must stay below five, the array size passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.topContainer, 1);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.cardView, 2);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.imageView, 3);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.titleView, 4);
  }

  public CategoryCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CategoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, so it becomes constraintLayout, the only view whose tag is cleared
    // below.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[1]
        );
    this.constraintLayout.setTag(null);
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
    // Any id is accepted and the value is ignored, because nothing is stored.
    return true;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
    }

  @Override
  protected void executeBindings() {
    // No view depends on data, so a pass only clears the flags. hasPendingBindings then reports
    // false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
