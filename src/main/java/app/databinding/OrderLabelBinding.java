/*
 * Shows a catalog item's text and its order number in two text views. setItemViewModel stores the
 * item, sets bit 0x1, notifies id 124 and requests a rebind, while invalidateAll sets 0x2. When
 * either bit is set, executeBindings reads the text and the order and writes them through
 * TextViewBindingAdapter, with the order turned into a string. The item is not observed, so edits
 * to it appear only after it is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItemViewModel;

public class OrderLabelBinding extends CatalogItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No tables are needed: the root and both text views are found through binding tags, which the
    // constructor clears.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout root;
  private long mDirtyFlags = -1L;

  public OrderLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 slots are the root in slot 0 and the two text views in slots 1 and 2.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OrderLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1]
    );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Variable id 124 is the only one accepted; any other id returns false and leaves the item
    // unchanged.
    if (124 == variableId) {
      setItemViewModel((CatalogItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItemViewModel(@Nullable CatalogItemViewModel product) {
    // The item is stored before the dirty bit is set, so the rebind reads the new value.
    this.itemViewModel = product;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CatalogItemViewModel product = this.itemViewModel;
    // order defaults to 0, so a null item still produces a number string.
    int order = 0;
    String orderText = null;
    String title = null;

    // Example: with a null item, order stays 0 and orderText becomes "0" while title stays null,
    // so the subtitle shows "0"; an item with order 7 and text "Milk" gives "Milk" and "7".
    if ((dirtyFlags & 0x3L) != 0) {
      if (product != null) {
        // read product.getOrder()
        order = product.getOrder();
        // read product.getText()
        title = product.getText();
      }
      // read String.valueOf(product.getOrder())
      orderText = String.valueOf(order);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Both views are written under the same mask as the reads, so they always show values taken
      // from one item.
      TextViewBindingAdapter.setText(this.titleText, title);
      TextViewBindingAdapter.setText(this.subtitleText, orderText);
    }
  }
}
