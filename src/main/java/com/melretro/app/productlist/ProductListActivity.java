/*
 * Shows a product list in a RecyclerView and acts as the view for a presenter that loads products
 * and handles reminders and shopping-list additions. onCreate injects, binds, attaches the
 * presenter, share controller and content-state holder, reads the list id and expand level from
 * the intent, and sets up the list-state helper, pull-to-refresh and layout manager. Every
 * onResume reattaches and calls reloadProducts, which hides the list and asks the presenter to
 * load. The presenter answers through onProductListLoaded, which sets the title, rebuilds the
 * adapter and loads category content, or through showContent. The ProductSelection shared with the
 * details screen records a clicked product so that the list position can be restored when the user
 * comes back.
 */
package com.melretro.app.productlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.ActivityResultDispatcher;
import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.contentstate.ContentPresenter;
import com.melretro.app.contentstate.ContentState;
import com.melretro.app.contentstate.ErrorStateConfig;
import com.melretro.app.contentstate.LoadResult;
import com.melretro.app.contentstate.MarketSelectionListener;
import com.melretro.app.contentstate.PageStateConfig;
import com.melretro.app.domain.ProductShareItem;
import com.melretro.app.domain.ui.content.ContentStateController;
import com.melretro.app.domain.ui.content.ProductListLoadRequest;
import com.melretro.app.domain.model.Product;
import com.melretro.app.market.MarketProvider;
import com.melretro.app.productdetails.ProductSelection;
import com.melretro.app.productlist.model.ProductList;
import com.melretro.app.product.view.ImprintDialog;
import com.melretro.app.product.view.ProductItem;
import com.melretro.app.product.view.ProductListBuilder;
import com.melretro.app.rating.RatingPrompter;
import com.melretro.app.reminder.ReminderStatus;
import com.melretro.app.push.overlay.OverlayManager;
import com.melretro.app.sharing.ShareCallbacks;
import com.melretro.app.sharing.ShareController;
import com.melretro.app.sharing.ShareItem;
import com.melretro.app.sharing.ShareSession;
import com.melretro.app.shoppinglist.ShoppingListActivity;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.Clock;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.ListStateHelper;
import com.melretro.app.utils.view.InputHelper;
import com.melretro.app.utils.view.PullToRefreshController;
import com.melretro.app.utils.view.SnackbarHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.List;

import javax.inject.Inject;

public class ProductListActivity extends BaseActivity
    implements ProductListView, ShareCallbacks, MarketSelectionListener {

  @Inject
  ActivityResultDispatcher activityResultDispatcher;
  @Inject
  OverlayManager overlayManager;
  @Inject
  MarketProvider marketManager;
  @Inject
  RatingPrompter ratingPrompter;
  @Inject
  ShareController shareManager;
  @Inject
  ShareSession shareSession;
  @Inject
  SnackbarHelper snackbarHelper;
  @Inject
  InputHelper viewHelper;
  @Inject
  ProductSelection productSelection;
  @Inject
  Clock clock;
  @Inject
  ProductListPresenter presenter;

  @BindView(R.id.loading)
  View loadingView;
  @BindView(R.id.product_list_content)
  ViewGroup contentView;

  @BindView(R.id.list_products)
  RecyclerView recyclerView;

  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;

  @Inject
  ProductListBuilder productListBuilder;

  @Inject
  ContentPresenter contentPresenter;
  @Inject
  ContentStateController contentStateController;

  private String productListId;
  /**
   * Read from the "expand" extra (default 2) and passed unchanged to every presenter.loadProducts
   * call.
   */
  private int expandLevel;
  private ListStateHelper stateManager;
  private PullToRefreshController pullToRefresh;
  private ImprintDialog imprintDialog;
  /**
   * Allows one product-list page-view event per resume cycle. trackProductListView sets it and
   * onPause clears it.
   */
  private boolean screenTracked;

  private ProductAdapter productAdapter;

  /**
   * If a product click left a pending selection, the list state is restored to that selection and
   * the pending value is cleared, so later reloads do not restore it again. Otherwise more items
   * are requested when the built list is at least as long as the helper's count. For example, 25
   * items against a count of 20 calls loadNextPage.
   */
  private void restoreSelection(List<ProductItem> items) {
    // item selected
    String selectedProduct = productSelection.getPendingSelection();
    if (selectedProduct != null) {
      stateManager.restore(productSelection.getSelection());
      // The cast picks the String overload of setPendingSelection for the null argument.
      productSelection.setPendingSelection((String) null);
    } else if (items.size() >= stateManager.getItemCount()) {
      stateManager.loadNextPage();
    }
  }

  /**
   * A new adapter is built on every load, and the same item list is given to productSelection so
   * that restoreSelection and the details screen work on matching items.
   */
  private void displayProducts(ProductList productList) {
    storeProductList(productList);

    recyclerView.setHasFixedSize(false);

    List<ProductItem> items = productListBuilder.build(this, productList);
    productAdapter = new ProductAdapter(this, items, new ProductActionListener(), imprintDialog,
        getImageLoader());
    productSelection.setItems(items);
    recyclerView.setAdapter(productAdapter);

    // Swipe-to-refresh is turned off while the state helper reports loading, and turned back on
    // otherwise.
    if (stateManager.isLoading()) {
      refreshLayout.setEnabled(false);
    } else {
      refreshLayout.setEnabled(true);
    }

    // Undoes what reloadProducts set: it stops the spinner and enables and shows the list again.
    pullToRefresh.setRefreshing(false);
    recyclerView.setEnabled(true);
    recyclerView.setVisibility(View.VISIBLE);

    restoreSelection(items);
  }

  private void storeProductList(ProductList productList) {
    productSelection.rememberProductList(productList);
    productSelection.setProductList(productList);
  }

  private void updateTitle(ProductList productList) {
    // A null list or an empty title keeps the current activity title.
    if (productList != null && !TextUtils.isEmpty(productList.getTitle())) {
      setTitle(productList.getTitle());
    }
  }

  /**
   * productList must be non-null here, because getCode is called without a check. An empty
   * category code clears the content state, and otherwise content is requested for the list id and
   * code.
   */
  private void sendCategoryTracking(ProductList productList) {
    String category = productList.getCode();
    if (TextUtils.isEmpty(category)) {
      contentStateController.clear();
    } else {
      contentStateController.load(new ProductListLoadRequest(productList.getId(), category));
    }
  }

  /**
   * Records the share action, then passes the share controller an item built from the product and
   * the injected market, session, clock and input helpers.
   */
  private void shareProduct(Product product) {
    trackAction(getString(R.string.tracking_action_share), product.getTrackingLabel());

    shareManager.share(
        this,
        new ProductShareItem(
            getApplicationContext(),
            marketManager,
            shareSession,
            product,
            clock,
            viewHelper));
  }

  /**
   * Called from onResume, pull-to-refresh and the content-state retry. It clears old content and
   * error state, hides and disables the list, and shows the spinner before the presenter starts
   * loading.
   */
  private void reloadProducts() {
    contentStateController.clear();
    contentPresenter.clearState();
    recyclerView.setVisibility(View.GONE);
    pullToRefresh.setRefreshing(true);
    recyclerView.setEnabled(false);

    presenter.loadProducts(productListId, expandLevel);
  }

  /**
   * The state helper gets the layout manager before the RecyclerView does, and stateManager must
   * already exist when this runs.
   */
  private void setupLayoutManager() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    stateManager.attachLayoutManager(layoutManager);

    recyclerView.setLayoutManager(layoutManager);
  }

  private void setupRefresh() {
    pullToRefresh = new PullToRefreshController();
    pullToRefresh.setup(refreshLayout, () -> {
      trackAction(getString(R.string.tracking_action_reload));
      // The list state is reset before reloading, so a manual refresh starts from a fresh list
      // state.
      stateManager.reset();
      reloadProducts();
    });
  }

  @Override
  public void showAddToShoppingListError() {

    snackbarHelper.showSnackbar(recyclerView, R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_FAILED);
  }

  @Override
  public void showError(int messageId, boolean showRetry, ShareItem item) {

    // A retry is offered only when showRetry is true. In that case item must be a
    // ProductShareItem, or the cast fails when retry is tapped.
    View.OnClickListener retryListener = showRetry ? v ->
        shareProduct(((ProductShareItem) item).getProduct()) : null;

    snackbarHelper.showSnackbar(recyclerView, messageId, R.string.SNACKBAR_RETRY_BUTTON,
        retryListener);
  }

  @Override
  public void launchActivityForResult(Intent shoppingListCreationIntent, int requestCode) {

    startActivityForResult(shoppingListCreationIntent, requestCode);
  }

  @Override
  public void showContent(LoadResult loadResult) {

    // The page state's retry action reloads the products, and hasProducts tells it whether there
    // is list content to show.
    contentPresenter.show(new ContentState(new PageStateConfig(
        loadResult,
        true,
        hasProducts(),
        PageStateConfig.PageStateKind.CONTENT,
        view -> reloadProducts(),
        getScreenCategory())));

    // re-enable the recyclerView
    recyclerView.setEnabled(true);
    pullToRefresh.setRefreshing(false);
    // With no products the list stays hidden, as reloadProducts left it.
    if (hasProducts()) {
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void handleReminderMenu(final Product product,
      final MenuItem item,
      ReminderStatus reminderStatus) {

    // An active reminder keeps the menu item visible and starts deleting the reminder. A reminder
    // that can be created opens the reminder form with request code 10, which onActivityResult
    // handles. Otherwise the item is hidden.
    if (reminderStatus.isActive()) {
      item.setVisible(true);
      onReminderDeleted(product);
    } else if (reminderStatus.canCreate()) {
      item.setVisible(true);

      // View the Reminder form
      trackAction(getString(R.string.tracking_action_create_reminder),
          product.getTrackingLabel());
      IntentFactory.openReminderForm(this, product, false, 10);
    } else {
      item.setVisible(false);
    }
  }

  @Override
  public void trackProductListView(ProductList productList) {

    // Tracks only when the intent allows screen tracking and nothing has been tracked since the
    // last pause. A null list is tracked with an empty title.
    if (IntentFactory.shouldTrackScreen(getIntent()) && !screenTracked) {
      // track product list page view
      String title = (productList != null ? productList.getTitle() : "");
      TrackingEvent event = TrackingEvent
          .create(getString(R.string.tracking_category_product_list), title);
      tracker.track(event);
      screenTracked = true;
    }
  }

  @Override
  public void setLoading(boolean isLoading) {

    loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onProductListLoaded(ProductList productList) {

    updateTitle(productList);
    displayProducts(productList);
    sendCategoryTracking(productList);
  }

  @Override
  public void showAddedToShoppingList(final Product product) {

    snackbarHelper.showSnackbar(recyclerView,
        R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS,
        R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS_SNACKBAR_BUTTON, v -> {

          tracker.trackEvent(getString(R.string.tracking_category_shoppinglist_add_product),
              getString(R.string.tracking_action_open_shoppinglist_from_snackbar),
              product.getTrackingLabel());

          // Request code 9090 gets no case of its own in onActivityResult and is only passed to
          // the dispatcher.
          startActivityForResult(
              new Intent(ProductListActivity.this,
                  ShoppingListActivity.class),
              9090);
        });

    // After each successful add, the rating prompter is reset and then asked to prompt.
    ratingPrompter.reset();
    ratingPrompter.prompt(this);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.product_list_activity;
  }

  @Override
  public void showDeleteReminderError(Product product) {
    // Hides the loading view shown by onReminderDeleted before offering a retry, which goes back
    // to the presenter.
    setLoading(false);
    snackbarHelper.showSnackbar(
        recyclerView,
        R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED,
        R.string.SNACKBAR_RETRY_BUTTON,
        v -> presenter.retryDeleteReminder(product));
  }

  @Override
  public void onReminderDeleted(Product product) {
    trackAction(getString(R.string.tracking_action_delete_reminder), product.getTrackingLabel());
    // The loading view stays up until showDeleteReminderError or onRefreshComplete hides it.
    setLoading(true);
    presenter.deleteReminder(product);
  }

  @Override
  public void finish() {

    // The rating prompter is reset and the overlay registration removed before the activity
    // finishes.
    ratingPrompter.reset();
    overlayManager.unregister(this);
    super.finish();
  }

  @Override
  protected String getScreenCategory() {
    return getString(R.string.tracking_category_product_list);
  }

  public boolean hasProducts() {

    // False before the first load, when there is no adapter yet, and also when the adapter holds
    // no products.
    return productAdapter != null && productAdapter.getProductCount() != 0;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every request code goes to the dispatcher. Code 10, the reminder form, also shows a success
    // snackbar when the result is RESULT_OK.
    activityResultDispatcher.dispatch(requestCode);
    if (requestCode == 10) {
      if (resultCode == RESULT_OK) {
        this.snackbarHelper.showSnackbar(recyclerView,
            R.string.REMINDER_EMAIL_SUBSCRIPTION_SUCCESSFULL);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Injection and binding must both come before the next lines, which use injected objects and
    // bound views together.
    AppInjector.getComponent().inject(this);
    ButterKnife.bind(this);

    contentPresenter
        .setErrorConfig(
            new ErrorStateConfig(refreshLayout, R.id.error_network_scrollview, R.id.list_products));

    // Attached here and again in every onResume, and detached in onPause.
    presenter.attach(this);
    contentStateController.attachView(new ContentStateController.Holder(contentView));
    shareManager.attach(this);

    Intent startIntent = getIntent();
    // productListId is null if the "product_list" extra is missing, and it is passed to the
    // presenter as is.
    productListId = startIntent.getStringExtra("product_list");
    expandLevel = startIntent.getIntExtra("expand", 2);

    // stateManager must exist before setupRefresh and setupLayoutManager, because both use it.
    stateManager = new ListStateHelper();
    stateManager.restoreState(savedInstanceState);

    setupRefresh();
    setupLayoutManager();
    imprintDialog = new ImprintDialog(this,
        () -> trackAction(getString(R.string.tracking_action_show_imprint)));
  }

  @Override
  protected void onPause() {

    super.onPause();
    // Detaches the presenter and the share controller, so their callbacks stop while paused, and
    // releases the adapter's resources. onResume builds everything again through reloadProducts.
    presenter.detach();
    imprintDialog.dismiss();
    shareManager.detach();
    stateManager.pause();

    if (productAdapter != null) {
      productAdapter.release();
    }

    // allow screen tracking after onResume
    screenTracked = false;
  }

  @Override
  protected void onResume() {

    super.onResume();

    presenter.attach(this);
    shareManager.attach(this);
    // Each resume reloads, which then leads to onProductListLoaded and restoreSelection.
    reloadProducts();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The helper writes its state into the bundle that onCreate passes back to restoreState.
    stateManager.saveState(outState);
  }

  @Override
  public void onRefreshComplete() {

    setLoading(false);
  }

  /**
   * Routes the adapter's per-product actions to the presenter, the share flow or the details
   * screen.
   */
  private class ProductActionListener implements ProductAdapter.ActionListener {

    @Override
    public void onMenuAction(MenuItem menuItem, Product product) {

      presenter.onReminderMenu(product, menuItem);
    }

    @Override
    public void onProductClick(String productId, String trackingLabel) {

      // Set before the details screen opens, so that the reload on returning can restore the list
      // to this product in restoreSelection.
      productSelection.setPendingSelection(productId);
      trackAction(getString(R.string.tracking_action_show_product_details), trackingLabel);

      Intent intent = IntentFactory.createDetailsIntent(ProductListActivity.this);
      TrackingEvent event = TrackingEvent.create(
          getString(R.string.tracking_category_product_details), trackingLabel);
      // The details screen's view-tracking event travels in the intent under
      // "intent.extra.viewtracking".
      intent.putExtra("intent.extra.viewtracking", event);
      startActivity(intent);
    }

    @Override
    public void onShareClick(Product product) {

      shareProduct(product);
    }

    @Override
    public void onAddToListClick(Product product) {

      trackAction(getString(R.string.tracking_action_add_to_shoppinglist),
          product.getTrackingLabel());
      presenter.addToShoppingList(product);
    }
  }
}
