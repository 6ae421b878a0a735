/*
 * Binds a card layout that holds two buttons, an image, two text views and inner containers, all
 * found by view id and handed to the superclass. It has no variables and no observed fields, so
 * its only state is a dirty word that invalidateAll sets to 0x1 and executeBindings clears. A
 * rebind therefore only resets the pending state and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public class ButtonPairBinding3 extends CardButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts; all seven child views are found by id and placed in binding
    // slots 1 through 7.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362100, 1);
    sViewsWithIds.put(2131363033, 2);
    sViewsWithIds.put(2131361911, 3);
    sViewsWithIds.put(2131362535, 4);
    sViewsWithIds.put(2131362534, 5);
    sViewsWithIds.put(2131363104, 6);
    sViewsWithIds.put(2131362092, 7);
  }

  @NonNull
  private final ConstraintLayout root;
  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ButtonPairBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 slots are slot 0 for the root plus the seven views found by id.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    );
  }

  private ButtonPairBinding3(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 observable local fields; the slots are passed in the order the superclass constructor
    // expects, which is not numeric order.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (SecondaryButton) bindings[7]
        , (CardView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (PrimaryButton) bindings[6]
    );
    this.root = (ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared, and setRootTag then links this binding to the root.
    this.root.setTag(null);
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
    // Nothing is observed, so no change can ever mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the word is the whole pass; after it, hasPendingBindings returns false until the
      // next invalidation.
      mDirtyFlags = 0;
    }
  }
}
