/*
 * Binds the store list screen. An error message, a loading flag and search text set the
 * sort/filter bar's text, the refresh button's width and the stores list title. Five included
 * layouts are bound as child bindings. Each setter stores its value, sets its own dirty bit and
 * requests a rebind, while observed-field changes set bits 0x1 to 0x20 through onFieldChange.
 * executeBindings updates only the views whose bits are set and then runs each child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach all five
 * children.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapter.ViewBindings;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.StoreRefreshButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar;
import storelist.StoreListViewModel;

public class StoreListBinding extends ProductListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The view at slot 1, which is passed to the parent as the CoordinatorLayout, holds the five
    // includes. mapBindings places them in slots 4 to 8 in the same order as the names, using the
    // matching layout resources.
    sIncludes.setIncludes(1, 
      new String[] {"view_stores_map", "view_stores_list", "view_no_stores_found", "view_store_details", "view_closed_store_details"},
        new int[] {4, 5, 6, 7, 8},
        new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_stores_map, de.lorbevik.business.android.aldi_at_ahead.R.layout.view_stores_list, de.lorbevik.business.android.aldi_at_ahead.R.layout.view_no_stores_found,
                de.lorbevik.business.android.aldi_at_ahead.R.layout.view_store_details, de.lorbevik.business.android.aldi_at_ahead.R.layout.view_closed_store_details}
    );
    // Three header and app bar views are found by id at slots 9 to 11. Together with the root at 0
    // and the includes at 4 to 8, every index stays below the array size of 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.storeDetailsHeaderTitle, 9);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.storeDetailsHeader, 10);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.appBarLayout, 11);
  }

  public StoreListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private StoreListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observed local fields, ids 0 to 5. onFieldChange dispatches each one.
    super(bindingComponent, root, 6
        , (DetailBinding) bindings[8]
        , (CoordinatorLayout) bindings[1]
        , (SortFilterBar) bindings[3]
        , (InfoMessageContainer) bindings[11]
        , (ConstraintTextBinding) bindings[6]
        , (StoreRefreshButton) bindings[2]
        , (AppCompatTextView) bindings[10]
        , (ConstraintLayout) bindings[9]
        , (DetailScreenBinding) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (ProductGridBinding) bindings[5]
        , (MapBinding) bindings[4]
        );
    // Each included binding is registered as a child, so its rebind requests go through this
    // binding.
    setContainedBinding(this.closedStoreDetails);
    this.coordinator.setTag(null);
    this.sortFilterBar.setTag(null);
    setContainedBinding(this.noStoresFound);
    this.refreshButton.setTag(null);
    setContainedBinding(this.storesList);
    this.rootLayout.setTag(null);
    setContainedBinding(this.storesMap);
    setContainedBinding(this.loadingIndicator);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x200 means full refresh. The setters use 0x40, 0x80 and 0x100, and field changes
        // use 0x1 to 0x20.
        mDirtyFlags = 0x200L;
    }
    // Children are invalidated in the same order in which executeBindings later runs them.
    loadingIndicator.invalidateAll();
    storesMap.invalidateAll();
    noStoresFound.invalidateAll();
    storesList.invalidateAll();
    closedStoreDetails.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The check stops at the first dirty child, so one pending child is enough to return true.
    if (loadingIndicator.hasPendingBindings()) {
        return true;
    }
    if (storesMap.hasPendingBindings()) {
        return true;
    }
    if (noStoresFound.hasPendingBindings()) {
        return true;
    }
    if (storesList.hasPendingBindings()) {
        return true;
    }
    if (closedStoreDetails.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 41, 59 and 30 match the property ids their setters pass to notifyPropertyChanged. Any id
    // other than these and 36 returns false, and a value of the wrong type fails the cast.
    if (36 == variableId) {
      setStoreListViewModel((StoreListViewModel) variable);
    }
    else if (41 == variableId) {
      setErrorMessage((String) variable);
    }
    else if (59 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (30 == variableId) {
      setSearchText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setErrorMessage(@Nullable String ErrorMessage) {
    this.mErrorMessage = ErrorMessage;
    synchronized(this) {
        // Bit 0x40 reaches the sort/filter bar text through mask 0x240.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setSearchText(@Nullable String SearchText) {
    this.mSearchText = SearchText;
    synchronized(this) {
        // Bit 0x100 reaches the stores list title through mask 0x300.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(@Nullable Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
        // Bit 0x80 reaches the refresh button width through mask 0x280.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  public void setStoreListViewModel(@Nullable StoreListViewModel StoreListViewModel) {
    this.mStoreListViewModel = StoreListViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 2 to 5 belong to the included bindings, and id 1 belongs to the view model. Each
    // handler sets one bit from 0x1 to 0x20.
    switch (localFieldId) {
      case 0 :
        return onStoreDetailsChanged((DetailScreenBinding) object, fieldId);
      case 1 :
        return onStoreListViewModelChanged((StoreListViewModel) object, fieldId);
      case 2 :
        return onNoStoresFoundChanged((ConstraintTextBinding) object, fieldId);
      case 3 :
        return onStoresListChanged((ProductGridBinding) object, fieldId);
      case 4 :
        return onStoresMapChanged((MapBinding) object, fieldId);
      case 5 :
        return onClosedStoreDetailsChanged((DetailBinding) object, fieldId);
    }
    return false;
  }
  private boolean onStoreDetailsChanged(DetailScreenBinding StoreDetails, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets the bit and returns true, which makes the library schedule a rebind.
      // Any other field id returns false.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onStoreListViewModelChanged(StoreListViewModel StoreListViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onNoStoresFoundChanged(ConstraintTextBinding NoStoresFound, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onStoresListChanged(ProductGridBinding StoresList, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onStoresMapChanged(MapBinding StoresMap, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onClosedStoreDetailsChanged(DetailBinding ClosedStoreDetails, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The children receive the same owner, so any lifecycle-aware data they observe follows this
    // screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    loadingIndicator.setLifecycleOwner(lifecycleOwner);
    storesMap.setLifecycleOwner(lifecycleOwner);
    noStoresFound.setLifecycleOwner(lifecycleOwner);
    storesList.setLifecycleOwner(lifecycleOwner);
    closedStoreDetails.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each value is read once into a local, so every view updated in this pass sees the same
    // value.
    java.lang.String errorMessage = mErrorMessage;
    java.lang.Boolean loading = mLoading;
    java.lang.String searchText = mSearchText;
    float refreshButtonWidth = 0.0f;

    // Mask 0x280 is the loading bit or the full-refresh bit. After setIsLoading(true) the flags
    // are 0x80: 0x80 & 0x280 is nonzero, so the width is recomputed, while 0x80 & 0x240 is zero,
    // so the error text is not touched.
    if ((dirtyFlags & 0x280L) != 0) {
        // safeUnbox turns a null Boolean into false, so a loading flag that was never set counts
        // as not loading.
        boolean loadingValue = ViewDataBinding.safeUnbox(loading);
        if ((dirtyFlags & 0x280L) != 0) {
            if (loadingValue) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // the refresh button width depends on the loading state
        Resources resources = this.refreshButton.getResources();
        // Resources.getDimension returns the chosen dimension converted to pixels for the current
        // display.
        refreshButtonWidth = resources.getDimension(loadingValue ? 2131166466 : 2131165456);
    }
    if ((dirtyFlags & 0x240L) != 0) {
        adapter.TextBindingAdapters.applyText(this.sortFilterBar, errorMessage);
    }
    if ((dirtyFlags & 0x280L) != 0) {
        ViewBindings.bindLayoutWidth(this.refreshButton, refreshButtonWidth);
    }
    if ((dirtyFlags & 0x300L) != 0) {
        // Because the mask is 0x300, a full refresh also sets the title, using whatever searchText
        // holds, which may be null.
        this.storesList.setTitle(searchText);
    }
    executeBindingsOn(loadingIndicator);
    executeBindingsOn(storesMap);
    executeBindingsOn(noStoresFound);
    executeBindingsOn(storesList);
    executeBindingsOn(closedStoreDetails);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
