/*
 * Binds a button-pair layout that has no variables and observes no fields. The constructor maps
 * the inflated views, passes most of them to the ButtonsBinding base and calls invalidateAll.
 * pendingFlags is guarded by the instance lock: invalidateAll sets it, and executeBindings takes
 * and clears it. executeBindings then applies fixed accessibility setup to the inner layout and
 * both buttons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public class ButtonPairBinding4 extends ButtonsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {viewIds.put(R.id.button_space, 4);
    // These ids fill slots 4 to 8 of the mapped-view array; the constructor reads slots 0 to 3 as
    // the root, the inner layout and the two buttons.
    viewIds.put(R.id.divider_view, 5); viewIds.put(R.id.right_divider, 6); viewIds.put(R.id.left_divider, 7); viewIds.put(R.id.divider, 8);  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final ConstraintLayout innerLayout;

  /**
   * Starts at -1 so every bit is set, and hasPendingBindings reports true before the first
   * executeBindings.
   */
  private long pendingFlags = -1;

  public ButtonPairBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 9, includes, viewIds));
  }
  private ButtonPairBinding4(DataBindingComponent bindingComponent, View root,
      Object[] objects) {
    super(bindingComponent, root, 0
          , (View) objects[4]
          , (View) objects[8]
          , (ImageView) objects[5]
          , (PrimaryButton) objects[2]
          , (SecondaryButton) objects[3]
          , (TextView) objects[7]
          , (TextView) objects[6]
      );
    this.rootLayout = (RelativeLayout) objects[0];
    this.rootLayout.setTag(null);
    this.innerLayout = (ConstraintLayout) objects[1];
    this.innerLayout.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and zeroed in one locked step, so an invalidateAll that comes later sets
    // the bit again for the next pass instead of being lost.
    long pendingFlags = 0;
    synchronized(this) {
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    java.lang.String buttonsOrientationConvertInt10 = null;

    // After invalidateAll pendingFlags is 1, so 1 & 0x1 is nonzero and both the value lookup and
    // the accessibility calls run.
    if ((pendingFlags & 0x1L) != 0) {
      buttonsOrientationConvertInt10 = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();
    }
    if ((pendingFlags & 0x1L) != 0) {
      // Only the inner layout gets Boolean.TRUE, in the second argument; both buttons get the same
      // BUTTON value, computed once above, in the third.
      adapter.BindingAdapters.setupAccessibility(this.innerLayout, java.lang.Boolean.TRUE, null, null, false);
      adapter.BindingAdapters.setupAccessibility(this.primaryButton, null, buttonsOrientationConvertInt10, null, false);
      adapter.BindingAdapters.setupAccessibility(this.secondaryButton, null, buttonsOrientationConvertInt10, null, false);
    }
  }
}
