/*
 * Shows one row per country with its icon, its name and a selected indicator, keeps track of the
 * chosen market, and reports clicks to the screen. Tapping an external market tracks the event and
 * passes its URL to the click listener. Tapping an internal one tracks it, stores its id in the
 * market provider, notifies the selection listener and redraws the old and new rows. The id held
 * when the adapter was built is kept so that the screen can ask whether the user changed the
 * market.
 */
package com.melretro.app.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.ViewUtils;
import com.melretro.app.tracking.Tracker;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MarketSelectionAdapter extends RecyclerView.Adapter<MarketSelectionAdapter.CountryViewHolder> {
    @Inject MarketProvider storeProvider;
    @Inject Tracker tracker;

    private final Context context;
    private final OnMarketClickListener onMarketClickListener;
    private final OnCountrySelectedListener onCountrySelectedListener;
    private final ViewUtils animator;
    private List<CountryItem> countries;
    /**
     * Market id at construction time, compared with selectedMarketId by isSelectionChanged.
     */
    private final String defaultMarketId;

    private String selectedMarketId;

    private MarketSelectionAdapter(Context context,
                                   OnMarketClickListener marketListener,
                                   OnCountrySelectedListener countryListener,
                                   ViewUtils animator) {
        // Injection has to run before storeProvider is read below.
        AppInjector.getComponent().inject(this);
        this.context = context;
        this.countries = Collections.<CountryItem>emptyList();
        this.defaultMarketId = storeProvider.getMarketId();
        this.selectedMarketId = defaultMarketId;
        this.onMarketClickListener = marketListener;
        this.onCountrySelectedListener = countryListener;
        this.animator = animator;
    }

    MarketSelectionAdapter(AppCompatActivity activity,
                           OnMarketClickListener marketListener,
                           OnCountrySelectedListener countryListener,
                           ViewUtils animator) {
        // Only the application context is kept; it is used to resolve strings.
        this(activity.getApplicationContext(), marketListener, countryListener, animator);
    }

    @Override
    public void onViewRecycled(CountryViewHolder holder) {
        // Lets the view utilities undo whatever bindItem applied before the row is reused.
        animator.clearItem(holder.itemView);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int pos) {
        bindCountry(holder, countries.get(pos));

        // Example: with five countries, only position 4 is flagged as the last item.
        boolean isLastItem = (pos == getItemCount() - 1);
        animator.bindItem(isLastItem, holder.itemView, true);
    }

    private void bindCountry(CountryViewHolder holder, final CountryItem item) {
        Market market = item.getMarket();
        String marketName = getString(market.getNameRes());
        String marketId = getString(market.getIdRes());
        int icon = market.getIconRes();

        holder.marketName.setText(marketName);
        holder.marketIcon.setImageResource(icon);

        if (marketId.equals(selectedMarketId)) {
            holder.marketRadio.setSelected(true);
        } else {
            holder.marketRadio.setSelected(false);
        }

        View.OnClickListener listener = (v) -> onCountryClicked(item);

        holder.itemView.setOnClickListener(listener);
        // The row and the indicator share one listener, so a tap on either selects the market.
        holder.marketRadio.setOnClickListener(listener);

        holder.marketRadio.setVisibility(View.VISIBLE);
    }

    private void onCountryClicked(CountryItem item) {
        Market market = item.getMarket();
        String marketId = getString(market.getIdRes());

        // External markets are only tracked and handed to the URL listener; the stored selection
        // stays unchanged.
        if (item.isExternal()) {
            trackSelection(marketId);

            if (onMarketClickListener != null) {
                onMarketClickListener.onMarketClick(item.getUrl());
            }
        } else {
            trackSelection(marketId);
            selectMarket(market);
        }
    }

    private void trackSelection(String marketId) {
        tracker.trackEvent(getString(R.string.tracking_category_choose_country),
                           getString(R.string.tracking_action_select_country),
                           marketId);
    }

    private String getString(int resId) {
        // Without a context every id resolves to an empty string, so rows show no text and id
        // comparisons only match another empty id.
        if (context == null) {
            return "";
        }

        return context.getString(resId);
    }

    protected void selectMarket(Market market) {
        if (market == null) {
            return;
        }

        String marketId = getString(market.getIdRes());

        storeProvider.setMarketId(marketId);
        // The listener gets the previous id because selectedMarketId is updated only at the end;
        // the previous row's index must also be looked up before that assignment.
        onCountrySelectedListener.onCountrySelected(selectedMarketId, marketId);

        // refresh the previously and the newly selected rows
        notifyItemChanged(indexOfMarket(selectedMarketId));
        notifyItemChanged(indexOfMarket(marketId));

        this.selectedMarketId = marketId;
    }

    /**
     * Linear search over resolved id strings; returns -1 when no row has the id, for example when
     * the list is empty.
     */
    int indexOfMarket(String marketId) {
        for (int i = 0; i < countries.size(); i++) {
            if (TextUtils.equals(marketId, getString(countries.get(i).getMarket().getIdRes()))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Replaces the list reference and redraws every row; getItemCount treats a null list as empty.
     */
    void setCountries(List<CountryItem> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.market_selection_country_item, parent, false);

        return new CountryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (countries == null) {
            return 0;
        }

        return countries.size();
    }

    /**
     * True once an internal market other than the starting one has been selected; choosing the
     * starting market again makes it false.
     */
    boolean isSelectionChanged() {
        return !defaultMarketId.equals(selectedMarketId);
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_market_icon) ImageView marketIcon;
        @BindView(R.id.txt_market_name) TextView marketName;
        @BindView(R.id.btn_market_selected) ImageView marketRadio;

        CountryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnCountrySelectedListener {
        void onCountrySelected(String previousMarketId, String newMarketId);
    }

    interface OnMarketClickListener {
        void onMarketClick(String url);
    }
}
