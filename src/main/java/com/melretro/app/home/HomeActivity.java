/*
 * Shows the home screen as a vertical RecyclerView of HomeItem entries, leaving loading and retry
 * to the injected HomePresenter and getting results back through onDataLoaded and onLoadError. On
 * resume, refreshContent first restores any list that onSaveInstanceState saved. It then reloads
 * when the list is empty, the market has changed, an error is showing or the refresh layout check
 * passes. The stopped flag is cleared in onStart and set in onStop, and showItems checks it, so
 * lists that arrive while the activity is stopped are dropped. Item taps go through
 * ItemClickHandler, which tracks titled items and starts each item's intent.
 */
package com.melretro.app.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.p.a.m_2;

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
import com.melretro.app.navigation.HomeItem;
import com.melretro.app.persistence.PersistenceEvent;
import com.melretro.app.persistence.StatePersistence;
import com.melretro.app.rating.RatingPrompter;
import com.melretro.app.reminder.ReminderManager;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.utils.DeviceUtils;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.view.LoadingIndicator;
import com.melretro.app.utils.view.SnackbarHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeView, MarketSelectionListener {

    @Inject HomePresenter presenter;
    @Inject ContentPresenter contentManager;
    @Inject RatingPrompter ratingManager;
    @Inject SharedPreferences sharedPreferences;
    @Inject SnackbarHelper navigationHelper;
    @Inject e.a.b.e_2 eventBus;

    @BindView(R.id.home_recycler) RecyclerView recyclerView;
    @BindView(R.id.refresh_layout) m_2 refreshLayout;

    /**
     * Rebuilt on every showItems call and null until the first list is shown, which is why
     * onPause, refreshContent and hasItems check it for null.
     */
    private HomeAdapter adapter;
    private LoadingIndicator loadingIndicator;
    /**
     * The last list passed to showItems; it is saved to and read back from the state bundle under
     * the key .home_screen.
     */
    private List<HomeItem> items;
    /**
     * Makes presenter.onFirstResume run only on the first onPostResume of this instance; nothing
     * resets it afterwards.
     */
    private boolean firstResume = true;
    /**
     * Starts true, so showItems ignores every list until onStart has run.
     */
    private boolean stopped = true;
    /**
     * Market the current list was loaded for; refreshContent passes it to
     * presenter.isMarketChanged to decide whether to reload.
     */
    private String marketId;
    /**
     * Bundle from onCreate, held until the first onResume, where refreshContent restores it once
     * and then clears it.
     */
    private Bundle savedState;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_activity;
    }

    @Override
    protected String getTrackingCategory() {
        return getString(R.string.tracking_category_home);
    }

    @Override
    protected void injectComponent() {
        AppInjector.getComponent().inject(this);
    }

    /**
     * @return a boolean indicating if some items are present in HomeActivity.
     */
    public boolean hasItems() {
        return adapter != null && adapter.getItemCount() > 0 && items != null && !items.isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInjector.getComponent().inject(this);

        presenter.attachView(this);
        // Runs before views are bound; calling finish here does not stop the rest of onCreate from
        // running.
        closeIfRelaunched();
        setTitle(R.string.HOME_NAV_SPECIALOFFERS);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because refreshLayout is only assigned by the binding.
        contentManager.setErrorConfig(new ErrorStateConfig(refreshLayout, R.id.error_network_scrollview, R.id.home_recycler));
        marketId = null;
        // The bundle is only stored here. It is restored in refreshContent on resume, after
        // onStart has cleared stopped, so showItems accepts the restored list.
        if (savedInstanceState != null) {
            savedState = savedInstanceState;
        }
        injectDependencies();
        setupViews();
        presenter.attachCallback(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();

        super.onDestroy();
    }

    /**
     * Any PersistenceEvent triggers a presenter reload, whatever the event holds.
     */
    public void onEventMainThread(PersistenceEvent event) {
        presenter.reload();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (adapter != null) {
            adapter.onPause();
        }
        presenter.pause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        if (firstResume) {
            presenter.onFirstResume();
        }
        firstResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // May restore saved items or start a load before presenter.resume is called.
        refreshContent();
        presenter.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // marketId is written even when null, but the list is written only when it is non-empty,
        // so restoreState checks each key separately.
        outState.putString(".market_id", marketId);
        if (items != null && !items.isEmpty()) {
            // putParcelableArray needs an array, so the HomeItem list is copied into one element
            // by element.
            Parcelable[] parcelables = new Parcelable[items.size()];
            for (int i = 0; i < items.size(); i++) {
                parcelables[i] = items.get(i);
            }
            outState.putParcelableArray(".home_screen", parcelables);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared before the reload, so a result that the reload delivers is not dropped by
        // showItems.
        stopped = false;
        presenter.reload();
        eventBus.b(this);
    }

    @Override
    protected void onStop() {
        // Set before the super call, so from this point showItems ignores new lists.
        stopped = true;
        super.onStop();
        eventBus.c(this);
    }

    @Override
    public void onRetry() {
        presenter.retry();
    }

    @SuppressLint("BinaryOperationInTimber")
    private void closeIfRelaunched() {
        // Finishes only when every condition holds: the activity is not the task root, and its
        // intent is a launcher MAIN intent without the relaunch.triggered.by.app extra. An intent
        // that carries that extra is never closed here.
        if (!isTaskRoot() && getIntent() != null && getIntent()
                .hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent()
                .getAction()
                .equals(Intent.ACTION_MAIN) && !getIntent().hasExtra("relaunch.triggered.by.app")) {
            m.a.b_2.d("Closing HomeActivity as it has been started by another launcher even though app is already running");
            finish();
        }
    }

    private void injectDependencies() {
        presenter.attach(this);
    }
    
    private void setupViews() {
        setupRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.k(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
    
    private void setupRefresh() {
        loadingIndicator = new LoadingIndicator();
        // The attached callback tracks the reload action and then loads with refresh set to true.
        loadingIndicator.attach(refreshLayout, () -> {
            trackAction(getString(R.string.tracking_action_reload));
            loadData(true);
            dataLoader.load();
        });
    }
    
    private void refreshContent() {
        if (adapter != null) {
            adapter.onResume();
        }
        // Restoration runs only once, because savedState is cleared right after, so later resumes
        // go straight to the reload check.
        restoreState(savedState);
        savedState = null;
        
        // Example: a restored list of 3 items, an unchanged market and no error skips the load,
        // unless the refresh layout check returns true. A null or empty list always loads.
        if ((items == null || items.isEmpty() || presenter.isMarketChanged(marketId)) || contentManager.hasError() || refreshLayout.b()) {
            loadData(false);
        }
    }

    @Override
    public void persistState() {
        StatePersistence.persist(getHostActivity());
    }

    private void restoreState(final Bundle savedState) {
        if (savedState == null) {
            return;
        }
        if (savedState.containsKey(".market_id")) {
            marketId = savedState.getString(".market_id");
        }
        if (savedState.containsKey(".home_screen")) {
            restoreItems(savedState);
        }
    }

    private void restoreItems(final Bundle savedState) {
        Parcelable[] parcelableArrayHome = savedState.getParcelableArray(".home_screen");
        if (parcelableArrayHome != null) {
            items = new ArrayList<>(parcelableArrayHome.length);
            for (Parcelable parcelable : parcelableArrayHome) {
                items.add((HomeItem) parcelable);
            }
            showItems(items);
        }
    }

    private void loadData(boolean refresh) {
        // Records which market is being loaded, so later refreshContent calls can detect a market
        // change.
        this.marketId = presenter.getMarketId();
        loadingIndicator.setLoading(true);
        // The list is hidden and disabled during the load. onDataLoaded and onLoadError enable it
        // again, and showItems makes it visible.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setEnabled(false);
        contentManager.reset();
        presenter.clear();
        // With refresh false, as when called from refreshContent, the method only resets and
        // clears state and starts nothing further.
        if (refresh) {
            dataLoader.load();
        }
    }

    @Override
    public void onDataLoaded(final HomeData data) {
        loadingIndicator.setLoading(false);
        recyclerView.setEnabled(true);
        showItems(data.getItems());
    }

    private void showItems(final List<HomeItem> newItems) {
        // A list that arrives after onStop is dropped, and items and adapter keep their previous
        // values.
        if (stopped) {
            return;
        }
        this.items = newItems;
        // A new adapter is built for each list, so only the newest one receives the onPause and
        // onResume calls made through the adapter field.
        adapter = new HomeAdapter(this, newItems, getAdapterOptions());
        adapter.setItemClickListener(new ItemClickHandler());
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRatingPrompt(final boolean eligible, final boolean isCheckoutSuccess) {
        // The allowed flag is set on every device before the tablet check. The prompt itself is
        // shown only on non-tablets, and only after a successful checkout.
        ratingManager.setAllowed(eligible);
        // Leave tablet out for rating
        if (DeviceUtils.isTablet(this)) {
            return;
        }
        if (isCheckoutSuccess) {
            ratingManager.show(this);
        }
    }

    @Override
    public void onLoadError(LoadResult result) {
        loadingIndicator.setLoading(false);
        recyclerView.setEnabled(true);
        // Read before the error state is shown. When items exist, PageStateConfig gets hasItems
        // true and the old list is shown again; the page's retry action calls loadData(true).
        final boolean hasItems = hasItems();
        PageStateConfig pageStateConfig = new PageStateConfig(result, true, hasItems, PageStateConfig.PageStateKind.CONTENT, view -> loadData(true), getTrackingCategory());
        contentManager.showContent(new ContentState(pageStateConfig));
        if (hasItems) {
            showItems(items);
        }
    }

    @Override
    public void checkPermissions() {
        // The reminder check is skipped while the activity is closing.
        if (isClosing()) {
            return;
        }
        ReminderManager reminderManager = ReminderManager.getInstance();
        reminderManager.checkReminder(getHostActivity(), new ReminderCallback(this));
    }

    @Override
    public void trackScreen() {
        tracker.track(TrackingEvent.forScreen(getTrackingCategory()));
    }

    private class ItemClickHandler implements HomeAdapter.ItemClickListener {

        @Override
        public void onItemClick(final HomeItem item) {
            // Tapping an item that is null or has no intent does nothing, and no tracking event is
            // sent.
            if (item == null || item.getIntent() == null) {
                return;
            }
            // Only items with a title are tracked, but the intent is started either way.
            if (!TextUtils.isEmpty(item.getTitle())) {
                tracker.track(TrackingEventBuilder.forItem(item));
            }
            IntentFactory.startIntent(HomeActivity.this, item.getIntent(), navigationHelper, recyclerView);
        }
    }
}
