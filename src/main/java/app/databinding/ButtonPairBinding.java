/*
 * Binds a two-button layout that has no variables. The constructor fills seven view slots through
 * mapBindings and passes them to the parent. It then calls invalidateAll, so the first
 * executeBindings pass gives both buttons the same accessibility setup. The only state is one
 * dirty bit, 0x1, which means "rebind everything". It is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class ButtonPairBinding extends ScrollButtonsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 3 to 6 of the array that mapBindings fills. Slot 0 is the root, and
   * slots 1 and 2 are not listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.secondaryButton, 3);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.tipText, 4);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.linearLayoutEditableArticle, 5);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.textViewAddArticle, 6);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ButtonPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the array size, so every index used in the constructor below must stay under 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[2]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ScrollView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.secondaryButton.setTag(null);
    this.button2.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so the library can find it from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with the single full-refresh bit that
        // executeBindings tests.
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
    return true;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock. A rebind requested during the pass then
        // sets a fresh bit and leads to another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String buttonTypeValue = null;

    if ((dirtyFlags & 0x1L) != 0) {
        // Bit 0x1 is the only flag, so this runs only after invalidateAll, such as the call in the
        // constructor.
        buttonTypeValue = ViewUtils.ButtonType.BUTTON.getValue();
    }
    if ((dirtyFlags & 0x1L) != 0) {
        adapter.BindingAdapters.setupAccessibility(this.secondaryButton, null, buttonTypeValue, null, false);
        adapter.BindingAdapters.setupAccessibility(this.button2, null, buttonTypeValue, null, false);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
