/*
 * Binds a heading String to a secondary button inside a constraint layout and exposes nine more
 * views through ListSectionBinding. setVariable sends variable id 1 to setHeading, which stores
 * the value, sets dirty bit 0x1, notifies listeners of property 1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock and applies the
 * heading with TextBindingAdapters.applyText when either bit is set. mapBindings fills ten slots:
 * slots 2 to 9 come from the id table, the button in slot 1 from its binding tag, and slot 0 is
 * the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class SecondaryButtonListBindingImpl extends ListSectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot numbers here must stay within the count of 10 passed to mapBindings.
    viewsWithIds.put(2131362700, 2);
    viewsWithIds.put(2131363481, 3);
    viewsWithIds.put(2131362384, 4);
    viewsWithIds.put(2131362659, 5);
    viewsWithIds.put(2131363360, 6);
    viewsWithIds.put(2131362701, 7);
    viewsWithIds.put(2131362704, 8);
    viewsWithIds.put(2131362702, 9);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Starts true and turns false only for ids other than 1, so the result is true exactly when
    // the heading was set.
    boolean variableSet = true;
    if (1 == variableId) {
      setHeading((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeading(@Nullable String Heading) {
    this.mHeading = Heading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public SecondaryButtonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private SecondaryButtonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the ListSectionBinding constructor, not slot order: slot 4 comes second
    // and slot 3 comes last, so this list and the id table must change together.
    super(bindingComponent, root, 0
      , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[1]
      , (androidx.constraintlayout.widget.Guideline) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.constraintlayout.widget.Group) bindings[2]
      , (android.widget.TextView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.view.View) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.Space) bindings[6]
      , (androidx.constraintlayout.widget.Guideline) bindings[3]
      );
    this.secondaryButton.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 differs from the heading bit 0x1, so a full refresh and a heading change can both be
        // pending, and the 0x3 mask catches both.
        mDirtyFlags = 0x2L;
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
    java.lang.String heading = this.mHeading;
    // A null heading is still passed to applyText; with flags 0x2 alone, 0x2 & 0x3 = 2, and the
    // current heading is applied again.
    if ((dirtyFlags & 0x3L) != 0) {
      adapter.TextBindingAdapters.applyText(this.secondaryButton, heading);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
