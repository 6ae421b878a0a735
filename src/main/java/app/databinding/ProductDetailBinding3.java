/*
 * Binds a store list entry that contains an included stock-status layout. setAccessibilityState
 * registers the item as observable local field 0, stores it and sets bit 0x1; executeBindings then
 * turns its fields into texts, visibilities and the stock status it passes to the included
 * binding. Bit 0x2 comes from changes in the included stock binding, 0x4 from the item's property
 * id 40, and 0x8 from invalidateAll. Bits 0x10 to 0x200 exist only inside one executeBindings
 * pass, where they choose which closing string to format and record which favourite branch ran.
 * The lifecycle owner, invalidation, pending checks and execution are all passed on to the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.store.StoreListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;

public class ProductDetailBinding3 extends AccessibleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 20 slots; the included stock layout fills slot 8 under the root in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, new String[] { "view_product_stock" }, new int[] { 8 },
        new int[] { 2131558822 });
    // Slots 9 to 19 are found by id; slots 0 to 7, apart from the included layout, are found
    // through binding tags that the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363481, 9);
    sViewsWithIds.put(2131362384, 10);
    sViewsWithIds.put(2131362622, 11);
    sViewsWithIds.put(2131363391, 12);
    sViewsWithIds.put(2131363388, 13);
    sViewsWithIds.put(2131363796, 14);
    sViewsWithIds.put(2131362319, 15);
    sViewsWithIds.put(2131362322, 16);
    sViewsWithIds.put(2131362321, 17);
    sViewsWithIds.put(2131362624, 18);
    sViewsWithIds.put(2131363504, 19);
  }

  /**
   * Starts at -1 so every part counts as dirty before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ProductDetailBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds)
    );
  }

  private ProductDetailBinding3(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observable local fields: 0 for the item and 1 for the included stock binding, matching the
    // two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[7]
        , (View) bindings[15]
        , (View) bindings[17]
        , (View) bindings[16]
        , (Guideline) bindings[10]
        , (AppCompatImageView) bindings[18]
        , (ImageView) bindings[1]
        , (ImageView) bindings[11]
        , (TextView) bindings[2]
        , (ProductStockBinding) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[13]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (Guideline) bindings[9]
        , (Barrier) bindings[19]
        , (AccessibleViewGroup) bindings[14]
    );
    this.headingText.setTag(null);
    this.leftImage.setTag(null);
    this.captionText.setTag(null);
    // Registers the included stock layout as contained, so it is bound along with this binding.
    this.setContainedBinding(this.ratingInclude);
    this.rootLayout.setTag(null);
    this.labelThree.setTag(null);
    this.labelFour.setTag(null);
    this.labelFive.setTag(null);
    this.labelSix.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is part of both masks 0x9 and 0xd, so an invalidation recomputes everything the item
      // drives.
      mDirtyFlags = 0x8L;
    }
    ratingInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (ratingInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (60 == variableId) {
      // Only variable id 60 is accepted; any other id returns false.
      setAccessibilityState((StoreListItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ratingInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onStockChanged((StoreListItem) object, fieldId);
      case 1:
        return onStockStateChanged((ProductStockBinding) object, fieldId);
    }
    return false;
  }

  private boolean onStockChanged(StoreListItem stock, int fieldId) {
    // 0 is the "all properties" field id, 40 the favourite property
    if (fieldId == 0) {
      synchronized (this) {
        // A whole-item change sets 0x1 and recomputes everything; a change to property 40 sets
        // only 0x4, which passes the 0xd mask but not 0x9, so that pass rewrites only the left
        // image's visibility.
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 40) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onStockStateChanged(ProductStockBinding stockState, int fieldId) {
    // Bit 0x2 is not part of any mask read in executeBindings, so a pass started only by it just
    // runs the included binding's execution.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setAccessibilityState(@Nullable StoreListItem accessibilityState) {
    // updateRegistration runs before the field is assigned; it moves observation from the previous
    // item to the new one, or to none for null, so the item's property changes reach
    // onStockChanged.
    updateRegistration(0, accessibilityState);
    this.accessibilityState = accessibilityState;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StoreListItem accessibilityState = this.accessibilityState;
    int labelVisibility = 0;
    boolean closingSoon;
    boolean notClosingSoon;
    String name;
    StockStatus stockStatus;
    String storeDistance;
    String listPosition;
    String time;
    boolean openNow;
    int imageVisibility;
    // 0xd is 0x1 | 0x4 | 0x8: the item was set, its favourite property changed, or the binding was
    // invalidated.
    if ((dirtyFlags & 0xdL) != 0) {
      // 0x9 leaves out the favourite bit, so a favourite-only change skips reading the other
      // fields.
      long stateDirtyFlags = dirtyFlags & 0x9L;
      if (stateDirtyFlags != 0) {
        if (accessibilityState != null) {
          time = accessibilityState.getTime();
          listPosition = accessibilityState.getListPosition();
          name = accessibilityState.getStoreName();
          stockStatus = accessibilityState.getStockType();
          openNow = accessibilityState.isOpenNow();
          storeDistance = accessibilityState.getStoreDistance();
          closingSoon = accessibilityState.isClosingSoon();
        } else {
          openNow = false;
          closingSoon = false;
          time = null;
          listPosition = null;
          name = null;
          stockStatus = null;
          storeDistance = null;
        }
        if (stateDirtyFlags != 0) {
          if (closingSoon) {
            // Example: closingSoon true adds 0xa0, which sets 0x20 so the second closing string is
            // formatted; false adds 0x50, which sets 0x10 for the first string. Only 0x10 and 0x20
            // are tested later.
            dirtyFlags |= 0xa0L;
          } else {
            dirtyFlags |= 0x50L;
          }
        }
        // read accessibilityState.closingSoon ? View.GONE : View.VISIBLE
        labelVisibility = closingSoon ? 8 : 0;
        // read !accessibilityState.closingSoon
        notClosingSoon = !closingSoon;
      } else {
        openNow = false;
        closingSoon = false;
        notClosingSoon = false;
        time = null;
        listPosition = null;
        name = null;
        stockStatus = null;
        storeDistance = null;
      }
      // Favourite is read outside the 0x9 block because 0x4 alone also reaches this point.
      boolean favourite = false;
      if (accessibilityState != null) {
        favourite = accessibilityState.isFavourite();
      }
      if ((dirtyFlags & 0xdL) != 0) {
        if (favourite) {
          // 0x200 and 0x100 record which branch ran; nothing later in this method reads them.
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      // 4 is View.INVISIBLE, so a non-favourite item hides the left image but keeps its space in
      // the layout.
      imageVisibility = favourite ? 0 : 4;
    } else {
      imageVisibility = 0;
      openNow = false;
      closingSoon = false;
      notClosingSoon = false;
      stockStatus = null;
      storeDistance = null;
      name = null;
      time = null;
      listPosition = null;
    }
    String closingTimeText;
    String closingText;
    // Only one of 0x10 and 0x20 is set in a pass, so only the matching string is formatted, with
    // the closing date as its argument.
    if ((dirtyFlags & 0x30L) != 0) {
      String closingDate;
      if (accessibilityState != null) {
        // read accessibilityState.closingDate
        closingDate = accessibilityState.getClosingDate();
      } else {
        closingDate = null;
      }
      closingTimeText = (dirtyFlags & 0x10L) != 0
          ? this.labelThree.getResources().getString(2131952889, closingDate) : null;
      closingText = (dirtyFlags & 0x20L) != 0
          ? this.labelThree.getResources().getString(2131952887, closingDate) : null;
    } else {
      closingText = null;
      closingTimeText = null;
    }
    // Example: an item set with closingSoon true keeps the second string as closingText and hides
    // labels five and six, while notClosingSoon hides label four; with closingSoon false, the
    // first string replaces it.
    long stateChangedFlags = dirtyFlags & 0x9L;
    if (stateChangedFlags != 0) {
      if (!closingSoon) {
        closingText = closingTimeText;
      }
    } else {
      // Without 0x1 or 0x8 the texts below are not written, so the null here never reaches a view.
      closingText = null;
    }
    if (stateChangedFlags != 0) {
      TextViewBindingAdapter.setText(this.headingText, name);
      TextViewBindingAdapter.setText(this.captionText, listPosition);
      // The included binding gets the new stock status here; its own views are updated by the
      // execution at the end of this method.
      this.ratingInclude.setViewModel(stockStatus);
      TextViewBindingAdapter.setText(this.labelThree, closingText);
      TextViewBindingAdapter.setText(this.labelFour, storeDistance);
      adapter.VisibilityBindingAdapters.setVisible(this.labelFour, notClosingSoon);
      this.labelFive.setVisibility(labelVisibility);
      adapter.StoreBindings.bindStoreTime(this.labelFive, openNow, time);
      this.labelSix.setVisibility(labelVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.leftImage.setVisibility(imageVisibility);
    }
    // The included binding's pending work runs on every pass, including passes started only by 0x2
    // or 0x4.
    executeBindingsOn(ratingInclude);
  }
}
