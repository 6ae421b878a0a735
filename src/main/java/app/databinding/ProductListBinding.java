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
 * Holds a product list screen's plain views plus five included-layout bindings: header,
 * emptyState, bottomBar, productList and loadingIndicator.
 */
public abstract class ProductListBinding extends ViewDataBinding {
  @NonNull
  public final DetailBinding header;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SortFilterBar sortFilterBar;

  @NonNull
  public final InfoMessageContainer infoContainer;

  @NonNull
  public final ConstraintTextBinding emptyState;

  @NonNull
  public final StoreRefreshButton refreshButton;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DetailScreenBinding bottomBar;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ProductGridBinding productList;

  @NonNull
  public final MapBinding loadingIndicator;

  /**
   * Observable properties. Setters for searchText, errorMessage and isLoading are left to the
   * subclass.
   */
  @Bindable
  protected ItemViewModel viewModel;

  @Bindable
  protected String searchText;

  @Bindable
  protected String errorMessage;

  /**
   * A boxed Boolean, so it can be null and must be checked before unboxing.
   */
  @Bindable
  protected Boolean isLoading;

   protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailBinding header, CoordinatorLayout coordinator, SortFilterBar sortFilterBar,
      InfoMessageContainer infoContainer, ConstraintTextBinding emptyState,
      StoreRefreshButton refreshButton, AppCompatTextView counterText, ConstraintLayout contentLayout,
      DetailScreenBinding bottomBar, ConstraintLayout footer, ProductGridBinding productList,
      MapBinding loadingIndicator) {
    // contentLayout and footer are both ConstraintLayout, so swapping them compiles but assigns
    // the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.coordinator = coordinator;
    this.sortFilterBar = sortFilterBar;
    this.infoContainer = infoContainer;
    this.emptyState = emptyState;
    this.refreshButton = refreshButton;
    this.counterText = counterText;
    this.contentLayout = contentLayout;
    this.bottomBar = bottomBar;
    this.footer = footer;
    this.productList = productList;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setSearchText(@Nullable String searchText);

  public abstract void setErrorMessage(@Nullable String errorMessage);

  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
