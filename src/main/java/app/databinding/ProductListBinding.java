/*
 * Declares the view handles and observable fields for a product list screen: a coordinator and
 * content area, a sort/filter bar, a refresh button, a footer and a store details text, along with
 * several included-layout bindings. A subclass maps the views and passes them to the constructor,
 * which stores each one unchanged. The subclass also implements the three abstract setters that
 * update the observable fields. mLoading and isLoading are declared as separate Boolean fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.StoreRefreshButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar;

/**
 * Holds a product list screen's plain views plus five included-layout bindings: closedStoreDetails,
 * noStoresFound, storesList, storesMap and loadingIndicator.
 */
public abstract class ProductListBinding extends ViewDataBinding {
    /**
     * Boolean rather than boolean, so the field is null until a value is set.
     */
    @Bindable
    protected Boolean mLoading;

    /**
     * Holds the screen's view model; no setter for it is declared in this class.
     */
    @Bindable
    protected storelist.StoreListViewModel mStoreListViewModel;

  @NonNull
  public final DetailBinding closedStoreDetails;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SortFilterBar sortFilterBar;

  @NonNull
  public final InfoMessageContainer rootLayout;

  @NonNull
  public final ConstraintTextBinding noStoresFound;

  @NonNull
  public final StoreRefreshButton refreshButton;

  @NonNull
  public final AppCompatTextView storeDetails;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DetailScreenBinding storesList;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ProductGridBinding storesMap;

  @NonNull
  public final MapBinding loadingIndicator;

  /**
   * Observable properties. Setters for mSearchText, mErrorMessage and isLoading are left to the
   * subclass.
   */
  @Bindable
  protected ItemViewModel viewModel;

  @Bindable
  protected String mSearchText;

  @Bindable
  protected String mErrorMessage;

  @Bindable
  protected Boolean isLoading;

   /**
    * Arguments are stored in the order given. contentLayout and footer are both ConstraintLayout,
    * so swapping them compiles but assigns the wrong view.
    */
   protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailBinding closedStoreDetails, CoordinatorLayout coordinator, SortFilterBar sortFilterBar,
      InfoMessageContainer rootLayout, ConstraintTextBinding noStoresFound,
      StoreRefreshButton refreshButton, AppCompatTextView storeDetails, ConstraintLayout contentLayout,
      DetailScreenBinding storesList, ConstraintLayout footer, ProductGridBinding storesMap,
      MapBinding loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closedStoreDetails = closedStoreDetails;
    this.coordinator = coordinator;
    this.sortFilterBar = sortFilterBar;
    this.rootLayout = rootLayout;
    this.noStoresFound = noStoresFound;
    this.refreshButton = refreshButton;
    this.storeDetails = storeDetails;
    this.contentLayout = contentLayout;
    this.storesList = storesList;
    this.footer = footer;
    this.storesMap = storesMap;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setSearchText(@Nullable String mSearchText);

  public abstract void setErrorMessage(@Nullable String mErrorMessage);

  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
