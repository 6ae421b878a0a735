/*
 * Concrete binding that maps the input-layout tree into a five-slot array and passes the
 * underline, label, divider and input layout to its abstract parent. It binds no data.
 * executeBindings only clears the full-rebind bit that invalidateAll sets, and that bit keeps
 * hasPendingBindings true until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

public class InputLayoutBindingImpl extends InputLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * All four child views are found by id into slots 1 to 4, and only the root in slot 0 comes from
   * a binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.underline, 1);
    sViewsWithIds.put(R.id.label, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.input_layout, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public InputLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private InputLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's order (divider, input layout, label, underline), so the
    // slots are read as 3, 4, 2, 1.
    super(bindingComponent, root, 0,
        (View) bindings[3],
        (EditTextLayout) bindings[4],
        (TextView) bindings[2],
        (View) bindings[1]
    );
    // The parent has no field for the root, so it is kept here. Its tag is cleared before
    // setRootTag attaches this binding.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
}
