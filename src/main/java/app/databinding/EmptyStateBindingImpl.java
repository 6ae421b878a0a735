/*
 * Concrete binding that renders a DialogBuilder into the empty-state views: icon, header, message,
 * button texts and button visibility. setItem registers the item as observed local field 0, stores
 * it and sets dirty bit 0x1. A field-0 change notification from the item sets the same bit through
 * onFieldChange. invalidateAll sets bit 0x2, which also runs the accessibility setup on the
 * message, title and secondary button. executeBindings snapshots and clears the flags under the
 * lock before reading the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.DialogBuilder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class EmptyStateBindingImpl extends EmptyStateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  // view ids of the layout mapped to their binding index
  static {
    viewIdMap.put(2131362377, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public EmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves the slot that setItem registers the item in.
    super(bindingComponent, root, 1
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.EmptyStateButton) bindings[5]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.EmptyStateButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        );
    // Slots 1 to 5 are found by layout tag and have their tags cleared. Slot 6, the content
    // layout, comes from viewIdMap and keeps its tag.
    this.iconView.setTag(null);
    this.messageText.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 124 is routed to setItem with a cast to DialogBuilder; every other id returns false.
    if (124 == variableId) {
      setItem((DialogBuilder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DialogBuilder Item) {
    // Registers the item as local field 0, so its change notifications arrive at onFieldChange
    // with that id.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one, and it holds the item registered in setItem.
    switch (localFieldId) {
      case 0 :
        return onItemChanged((DialogBuilder) object, fieldId);
    }
    return false;
  }
  private boolean onItemChanged(DialogBuilder Item, int fieldId) {
    // Only field id 0 marks the item dirty. Any other field id returns false and leaves the flags
    // untouched.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String itemTextIconViewButtonTYPEBUTTONValue = null;
    int itemIsSecondaryButtonVisibleViewVISIBLEViewGONE = 0;
    int itemIsPrimaryButtonVisibleViewVISIBLEViewGONE = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTextPrimaryButton = null;
    java.lang.String itemTextSecondaryButton = null;
    java.lang.String itemHeaderText = null;
    int itemIcon = 0;
    DialogBuilder item = this.item;
    boolean itemIsPrimaryButtonVisible = false;
    java.lang.String itemMessage = null;
    boolean itemIsSecondaryButtonVisible = false;

    // Runs after setItem, an item notification or invalidateAll, and reads every item value fresh
    // each time.
    if ((dirtyFlags & 0x3L) != 0) {



      // For a null item the defaults stay: null texts, icon 0 and both visibility flags false.
      if (item != null) {
        // read item.textPrimaryButton
        itemTextPrimaryButton = item.getTextPrimaryButton();
        // read item.textSecondaryButton
        itemTextSecondaryButton = item.getTextSecondaryButton();
        // read item.message
        itemMessage = item.getMessage();
        // read item.isPrimaryButtonVisible
        itemIsPrimaryButtonVisible = item.isPrimaryButtonVisible();
        // read item.headerText
        itemHeaderText = item.getHeaderText();
        // read item.isSecondaryButtonVisible
        itemIsSecondaryButtonVisible = item.isSecondaryButtonVisible();
        // read item.icon
        itemIcon = item.getIcon();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemIsPrimaryButtonVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemIsSecondaryButtonVisible) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // read item.isPrimaryButtonVisible ? View.VISIBLE : View.GONE
        itemIsPrimaryButtonVisibleViewVISIBLEViewGONE = ((itemIsPrimaryButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read item.isSecondaryButtonVisible ? View.VISIBLE : View.GONE
        itemIsSecondaryButtonVisibleViewVISIBLEViewGONE = ((itemIsSecondaryButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Bit 0x2 is set only by invalidateAll, including the constructor's call, so the button type
    // value is read only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {

        // read ViewUtils.ButtonType.BUTTON.getValue()
        itemTextIconViewButtonTYPEBUTTONValue = ViewUtils.ButtonType.BUTTON.getValue();
    }
    // Example: an item with the primary button visible and the secondary hidden gives
    // primaryButton VISIBLE and secondaryButton GONE. The icon int goes straight to
    // setImageResource.
    if ((dirtyFlags & 0x3L) != 0) {

      this.iconView.setImageResource(itemIcon);
      TextViewBindingAdapter.setText(this.messageText, itemMessage);
      this.primaryButton.setText(itemTextPrimaryButton);
      this.primaryButton.setVisibility(itemIsPrimaryButtonVisibleViewVISIBLEViewGONE);
      this.secondaryButton.setText(itemTextSecondaryButton);
      this.secondaryButton.setVisibility(itemIsSecondaryButtonVisibleViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.titleText, itemHeaderText);
    }
    // Accessibility setup is not repeated when only the item changes: after setItem the flags are
    // 0x1, which fails this 0x2 test.
    if ((dirtyFlags & 0x2L) != 0) {

      adapter.BindingAdapters.setupAccessibility(this.messageText, true, null, null, false);
      adapter.BindingAdapters.setupAccessibility(this.secondaryButton, null, itemTextIconViewButtonTYPEBUTTONValue, null, false);
      adapter.BindingAdapters.setupAccessibility(this.titleText, true, null, null, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
