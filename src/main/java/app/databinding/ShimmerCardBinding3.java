/*
 * Binds a card-shaped loading placeholder: the card root, a constraint container and three shimmer
 * layouts are found by id and passed to the superclass. It has no variables and no observed
 * fields, so invalidateAll only sets dirty bit 0x1 and executeBindings only clears it. No view is
 * ever written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerCardBinding3 extends ShimmerBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The four child views found by id fill slots 1 to 4; slot 0 holds the card root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362215, 1);
    sViewsWithIds.put(2131362706, 2);
    sViewsWithIds.put(2131362707, 3);
    sViewsWithIds.put(2131363531, 4);
  }

  @NonNull
  private final CardView cardView;
  /**
   * Starts at -1 so the binding counts as pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ShimmerCardBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 slots are the card root plus the four views found by id.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    );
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
    // Nothing is observed, so no property change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the word under the lock is the whole pass; it ends the pending state that
    // hasPendingBindings reports.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private ShimmerCardBinding3(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      Object[] bindings) {
    // 0 observable local fields; the children are passed in the superclass constructor's order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ShimmerFrameLayout) bindings[2]
        , (ShimmerFrameLayout) bindings[3]
        , (ShimmerFrameLayout) bindings[4]
    );
    this.cardView = (CardView) bindings[0];
    // The card's mapping tag is cleared, and setRootTag then links this binding to the root.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
