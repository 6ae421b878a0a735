/*
 * Screen that lists a user's reminders. On resume it hides the list, shows the loading view,
 * clears the content state and asks ReminderPresenter to load. The presenter calls back through
 * ReminderView: the items become a fresh ReminderAdapter, and showContent or showAction picks the
 * page state. Row actions from the adapter reach ActionHandler, which checks the current market
 * before a delete or edit, shows loading and hands the work to the presenter. Failures come back
 * as snackbars with a retry, and onPause releases the adapter and stops the presenter.
 */
package com.melretro.app.reminder.overview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.content.ContentPresenter;
import com.melretro.app.content.ContentState;
import com.melretro.app.content.ErrorStateConfig;
import com.melretro.app.content.LoadResult;
import com.melretro.app.content.MarketSelectionListener;
import com.melretro.app.content.PageStateConfig;
import com.melretro.app.data.model.Product;
import com.melretro.app.market.MarketProvider;
import com.melretro.app.reminder.overview.ReminderKey;
import com.melretro.app.reminder.overview.ReminderValue;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.Clock;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.KeyboardUtils;
import com.melretro.app.utils.view.InputHelper;
import com.melretro.app.utils.view.SnackbarHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.Map;

public class ReminderOverviewActivity extends BaseActivity
  implements ReminderView, MarketSelectionListener, ReminderActions {

  /**
   * This and the other non-view fields up to the adapter are set by AppInjector.inject in onCreate
   * and are null before it runs.
   */
  ReminderPresenter reminderPresenter;

  ContentPresenter contentPresenter;

  MarketProvider marketProvider;

  Clock clock;

  InputHelper inputHelper;

  SnackbarHelper snackbarHelper;

  /**
   * Replaced on every load by one built from the latest map; it stays null until the first
   * onItemsLoaded, which hasItems relies on.
   */
  private ReminderAdapter adapter;

  @BindView(R.id.list_reminder)
  RecyclerView list;

  @BindView(R.id.loading)
  View loading;

  @BindView(R.id.reminder_overview_root)
  ViewGroup rootView;

  @Override
  protected int getLayoutResId() {
    return R.layout.reminder_overview_activity;
  }

/**
 * Receives row actions from the adapter; as an inner class it calls the activity's methods and
 * getCurrentFocus directly.
 */
private
  class ActionHandler implements ReminderAdapter.ActionListener {

    @Override
    public void onHideKeyboard() {
      // The keyboard is hidden through the focused view; with no focus nothing happens.
      View focusedView = getCurrentFocus();
      if (focusedView != null) {
        KeyboardUtils.hideKeyboard(ReminderOverviewActivity.this, focusedView);
      }
    }

    @Override
    public void onDelete(ReminderItem reminderItem) {
      deleteReminder(reminderItem);
    }

    @Override
    public void onUnsubscribe(String email) {
      retryUnsubscribe(email);
    }

    @Override
    public void onItemClick(ReminderItem reminderItem) {
      // Tracks the tap with the product title, then opens the product screen with a view-tracking
      // event and a flag marking that it was opened from this overview.
      trackEvent(getString(R.string.tracking_action_show_product_details), reminderItem.getProduct()
        .getTitle());
      final Intent intent = IntentFactory.createProductIntent(getApplicationContext(), reminderItem.getProduct()
        .getId(), 0);
      intent.putExtra("intent.extra.viewtracking", TrackingEvent.create(getString(R.string.tracking_category_product_details), reminderItem.getProduct()
        .getTitle()));
      intent.putExtra("coming.from.reminder.overview", true);
      startActivity(intent);
    }

    @Override
    public void onEdit(ReminderItem reminderItem) {
      editReminder(reminderItem);
    }
  }

  /**
   * Each call builds a new adapter and drops the previous one with its state; the activity is
   * passed as both of the first two arguments.
   */
  private void setupAdapter(Map<ReminderKey, ReminderValue> reminderMap) {
    adapter = new ReminderAdapter(this, this, reminderMap, getTracker(), clock, inputHelper);
    adapter.setListener(new ActionHandler());
    list.setAdapter(adapter);
  }

  private void deleteReminder(ReminderItem item) {
    // A reminder that fails the market check against the current market never reaches the
    // presenter; the user gets a snackbar naming the reminder's market instead.
    if (item.isWrongMarket(marketProvider.getMarket())) {
      showWrongMarketError(item);
    } else {
      // Loading is shown before the request and stays until the presenter calls back, for example
      // through hideLoading or onDeleteFailed.
      loading.setVisibility(View.VISIBLE);
      reminderPresenter.delete(item);
    }
  }

  private void editReminder(ReminderItem item) {
    if (item.isWrongMarket(marketProvider.getMarket())) {
      showWrongMarketError(item);
    } else {
      loading.setVisibility(View.VISIBLE);
      reminderPresenter.edit(item);
    }
  }

  private void showWrongMarketError(ReminderItem item) {
    snackbarHelper.showSnackbar(list,
      getString(R.string.REMINDER_ACTION_ERROR_WRONG_MARKET, item.getMarketName(getApplicationContext())));
  }

  /**
   * Also the retry action of the failure snackbar, so a retry repeats the request with the same
   * address.
   */
  private void retryUnsubscribe(String email) {
    loading.setVisibility(View.VISIBLE);
    reminderPresenter.unsubscribe(email);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Views must be bound before the error config below uses rootView, and injection must happen
    // before any presenter is touched.
    ButterKnife.bind(this);

    AppInjector.getComponent().inject(this);

    contentPresenter.setErrorConfig(new ErrorStateConfig(rootView, R.id.error_view, R.id.list_reminder));

    // Attached here, once per creation, but loading starts only in onResume.
    reminderPresenter.attach(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so the layout manager and animator are replaced each time. The list is
    // then loaded again, since onPause released the adapter and stopped the presenter.
    setupRecyclerView();
    showLoading();
  }

  private void showLoading() {
    // The list stays hidden until showContent finds items or onUnsubscribeFailed shows it; clear
    // drops any earlier page state before the new load.
    list.setVisibility(View.GONE);
    loading.setVisibility(View.VISIBLE);
    contentPresenter.clear();
    reminderPresenter.load();
  }

  private void setupRecyclerView() {
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setItemAnimator(new DefaultItemAnimator());
  }

  @Override
  public void onReload() {
    showLoading();
  }

  @Override
  public void trackUnsubscribe() {
    track(getString(R.string.tracking_action_unsubscribe));
  }

  @Override
  public void onUnsubscribeSuccess() {
    // Reloads so the list reflects the unsubscription, then confirms it with a snackbar.
    showLoading();
    snackbarHelper.showSnackbar(list, R.string.REMINDER_UNSUBSCRIBE_SUCCESS);
  }

  @Override
  public void onReminderEdit(Product product, ReminderItem item) {
    // Track action
    trackEvent(getString(R.string.tracking_action_edit_reminder), product.getTitle());
    
    // The same request code 12 goes into the intent and to startActivityForResult;
    // onActivityResult shows its success snackbar only for that code together with RESULT_OK.
    startActivityForResult(IntentFactory.createEditReminderIntent(this, product, item.getValue()
      .getTimestamp(), 12), 12);
  }

  @Override
  public void onDeleteFailed(ReminderItem reminderItem) {
    // Reloads the list, then offers a retry that goes through deleteReminder, so the market check
    // runs again.
    showLoading();

    snackbarHelper.showSnackbarWithAction(list, R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED,
      R.string.SNACKBAR_RETRY_BUTTON, v -> deleteReminder(reminderItem));
  }

  @Override
  public void hideLoading() {
    loading.setVisibility(View.GONE);
  }

  @Override
  public void trackDelete(ReminderItem item) {
    trackEvent(getString(R.string.tracking_action_delete_reminder), item.getProduct()
      .getTitle());
  }

  @Override
  public void onUnsubscribeFailed(String email) {
    // Unlike a failed delete, nothing is reloaded here; loading is hidden and the existing list is
    // shown again beside the retry.
    hideLoading();
    showList();
    snackbarHelper.showSnackbarWithAction(list, R.string.REMINDER_UNSUBSCRIBE_FAILED,
      R.string.SNACKBAR_RETRY_BUTTON, v -> retryUnsubscribe(email));
  }

  @Override
  public void onItemsLoaded(Map<ReminderKey, ReminderValue> reminderMap) {
    // Only builds the adapter; whether the list becomes visible is decided later, in showContent.
    setupAdapter(reminderMap);
  }

  @Override
  public void onEmailInvalid() {
    snackbarHelper.showSnackbar(list, R.string.REMINDER_EMAIL_INVALID);
  }

  @Override
  public void showContent(LoadResult loadResult) {

    // Read once so the page state and the list visibility agree. With no adapter or zero items,
    // false is passed and the list stays hidden.
    final boolean hasItems = hasItems();
    final PageStateConfig pageStateConfig = new PageStateConfig(loadResult, false, hasItems,
      PageStateConfig.PageStateKind.CONTENT, v -> showLoading(), getTrackingCategory());

    contentPresenter.present(new ContentState(pageStateConfig));

    if (hasItems) {
      showList();
    }
  }

  @Override
  protected String getTrackingCategory() {
    return getString(R.string.tracking_category_reminder_overview);
  }

  @Override
  public void showAction(LoadResult loadResult) {
    // Unlike showContent, passes true for the items flag whatever the adapter holds; the retry
    // click reloads in both cases.
    final PageStateConfig pageStateConfig = new PageStateConfig(loadResult, false, true,
      PageStateConfig.PageStateKind.ACTION, v -> showLoading(), getTrackingCategory());

    contentPresenter.present(new ContentState(pageStateConfig));
  }

  public boolean hasItems() {
    // False before the first load result, while adapter is still null.
    return adapter != null && adapter.getCount() != 0;
  }

  @Override
  public void showList() {
    list.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
      snackbarHelper.showSnackbar(list, R.string.REMINDER_EMAIL_SUBSCRIPTION_SUCCESSFULL);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    // The adapter is null when the screen pauses before any items arrived.
    if (adapter != null) {
      adapter.release();
    }
    reminderPresenter.stop();
  }
}
