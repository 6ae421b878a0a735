/*
 * Lets the user pick a market from a list of countries. The presenter attached as the view loads
 * the countries and answers through onCountriesLoaded or onCountriesError. The adapter reports
 * internal selections back here, and they are forwarded to the presenter's changeMarket; external
 * markets are opened as links. While the screen is resumed, a receiver listens for resubscription
 * results, which lead to a success or error snackbar. Once the market has changed, Back and Up go
 * to the home screen.
 */
package com.melretro.app.market;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.home.HomeActivity;
import com.melretro.app.push.worker.SyncWorkScheduler;
import com.melretro.app.state.ContentPresenter;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorStateConfig;
import com.melretro.app.state.LoadResult;
import com.melretro.app.state.MarketSelectionListener;
import com.melretro.app.state.PageStateConfig;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.view.SnackbarHelper;
import com.melretro.app.webservice.model.NavigationItemModel;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.List;

import javax.inject.Inject;

public class MarketSelectionActivity extends BaseActivity implements MarketSelectionView,
                                                                     MarketSelectionListener {
    @Inject MarketProvider presenter;
    @Inject SyncWorkScheduler workerScheduler;
    /**
     * Despite the field name, this presenter loads the country list, records market changes, and
     * is attached and detached as this activity's view.
     */
    @Inject MarketSelectionPresenter pushSyncHelper;
    @Inject ContentPresenter statusHelper;
    @Inject SnackbarHelper snackbarHelper;

    @BindView(R.id.market_list) RecyclerView marketList;
    @BindView(R.id.loading) View loadingView;
    @BindView(R.id.root_market_selection) ViewGroup rootView;

    private MarketSelectionAdapter adapter;
    private BroadcastReceiver syncReceiver;

    /**
     * Snackbar retry action that opens the local push settings screen, titled for the market the
     * provider currently holds.
     */
    private void onRetryClicked(View view) {
        startActivity(IntentFactory.createLocalItemIntent(this,
                NavigationItemModel.LocalItem.PUSH_SETTINGS.buildTitle(this, presenter.getCurrentMarket())));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.market_selection_activity;
    }

    @Override
    public void onCountriesError(LoadResult result) {
        // The spinner and the list are hidden before the error state is shown; showCountries turns
        // the list back on when the adapter still holds rows from an earlier load.
        loadingView.setVisibility(View.GONE);
        marketList.setVisibility(View.GONE);
        showCountries(result);
    }

    @Override
    public void onCountriesLoaded(List<CountryItem> countryItems) {
        loadingView.setVisibility(View.GONE);
        showMarkets(countryItems);
    }

    @Override
    protected String getTrackingCategory() {
        return getString(R.string.tracking_category_choose_country);
    }

    private void showMarkets(List<CountryItem> countryList) {
        marketList.setVisibility(View.VISIBLE);
        // Clears any error or empty state so that it does not cover the newly filled list.
        statusHelper.clear();
        adapter.setCountries(countryList);
    }

    /**
     * Returns false before setupAdapter has run, as well as when the list is empty.
     */
    public boolean hasAdapterItems() {
        return adapter != null && adapter.getItemCount() != 0;
    }

    private void showCountries(LoadResult result) {
        boolean hasItems = hasAdapterItems();

        // The third argument tells the state helper whether content is already on screen. Example:
        // a reload fails while three countries are shown, so hasItems is true and the list is made
        // visible again below.
        ContentState state = new ContentState(new PageStateConfig(result,
                                                                  false,
                                                                  hasItems,
                                                                  PageStateConfig.PageStateKind.CONTENT,
                                                                  null,
                                                                  getTrackingCategory()));

        statusHelper.show(state);

        if (hasItems) {
            marketList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter calls this after it has stored the new market id; previousId is the market that
     * was selected before the click.
     */
    private void saveCountry(String previousId, String newId) {
        pushSyncHelper.changeMarket(previousId, newId);
    }

    /**
     * The resource string is used as a format pattern whose argument is the current market's
     * display name.
     */
    private String formatString(int resId) {
        return String.format(getString(resId), getString(presenter.getMarketNameRes()));
    }

    /**
     * Used for markets the adapter marks as external; the URL is parsed and opened through
     * IntentFactory, with the snackbar helper and the list passed along.
     */
    private void openMarketUrl(String url) {
        IntentFactory.openLink(this,
                               IntentFactory.parseUrl(url),
                               snackbarHelper,
                               marketList);
    }

    /**
     * A valid worker result shows a plain confirmation; otherwise an error snackbar appears whose
     * action leads to push settings.
     */
    final void showResult(boolean isWorkerValid) {
        if (isWorkerValid) {
            showSuccessSnackbar();
        } else {
            showErrorSnackbar();
        }
    }

    private void showErrorSnackbar() {
        snackbarHelper.showWithAction(rootView,
                                      formatString(R.string.PUSH_SNACKBAR_ERROR),
                                      R.string.PUSH_SNACKBAR_ACTION,
                                      (view) -> onRetryClicked(view));
    }

    private void showSuccessSnackbar() {
        snackbarHelper.show(rootView,
                            formatString(R.string.PUSH_SNACKBAR_MESSAGE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first so the presenter exists for attachView, and bind has to come
        // before statusHelper.setup and setupAdapter, which use rootView and marketList.
        AppInjector.getComponent().inject(this);
        pushSyncHelper.attachView(this);
        ButterKnife.bind(this);

        statusHelper.setup(new ErrorStateConfig(rootView,
                                                R.id.error_view,
                                                R.id.market_list));

        setupAdapter();
        // Shows the spinner and asks the presenter for the countries; the result arrives through
        // onCountriesLoaded or onCountriesError.
        showLoading();
    }

    @Override
    protected void onPause() {
        // Paired with onResume, which attaches the presenter and registers a receiver on every
        // resume, so both are released on every pause; unregistering a receiver that was never
        // registered would throw.
        pushSyncHelper.detachView();
        unregisterReceiver(syncReceiver);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        pushSyncHelper.attachView(this);
        registerSyncReceiver();
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        pushSyncHelper.loadCountries();
    }

    private IntentFilter buildSyncFilter() {
        IntentFilter filter = new IntentFilter();

        // Only resubscription result broadcasts reach SyncReceiver.
        filter.addAction("action.resubscription.result");

        return filter;
    }

    private void registerSyncReceiver() {
        // A new receiver is built on each resume and replaces the field, so onPause unregisters
        // the latest one.
        syncReceiver = new SyncReceiver(this);
        registerReceiver(syncReceiver,
                         buildSyncFilter());
    }

    private void setupAdapter() {
        // The adapter reports clicks on external markets with a URL, and internal selections with
        // the previous and the new market id.
        adapter = new MarketSelectionAdapter(this,
                                             (url) -> openMarketUrl(url),
                                             (previousMarketId, newMarketId) ->
                                                     saveCountry(previousMarketId, newMarketId),
                                             getViewUtils());

        marketList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        marketList.setLayoutManager(layoutManager);
    }

    private void navigateHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP reuses an existing HomeActivity in the back stack and closes the screens above
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the selection is unchanged, Up and every other item keep their default handling.
        if (!adapter.isSelectionChanged()) {
            return super.onOptionsItemSelected(item);
        }

        ActionBar actionBar = getSupportActionBar();

        // The bit test checks that Up is shown: when DISPLAY_HOME_AS_UP is set in the display
        // options, the AND is non-zero and the user is sent home instead of just leaving this
        // screen.
        if (item.getItemId() == android.R.id.home && actionBar != null && (actionBar.getDisplayOptions()
                                                                           & ActionBar.DISPLAY_HOME_AS_UP)
                                                                           != 0) {
            navigateHome();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // After a market change, Back also goes to home rather than to the previous screen.
        if (adapter.isSelectionChanged()) {
            navigateHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResubscriptionSync(String marketUrl) {
        // Hands the market URL to a background worker scheduled under the resubscription work
        // name.
        workerScheduler.schedule("worker.resubscription.sync", marketUrl);
    }
}
