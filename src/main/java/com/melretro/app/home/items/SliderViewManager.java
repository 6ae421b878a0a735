/*
 * Creates and binds the slider rows of the home list. Each bound row gets a SliderViewPager with a
 * SliderPagerAdapter over the item's slides, a dot indicator and an auto-advancing ticker. Bound
 * holders are kept in holders so onPause and onResume can stop or start every ticker at once.
 * onViewRecycled stops a holder's ticker and removes the holder from that list. The holder's
 * PositionListener is pointed at the item's onPageSelected on each bind.
 */
package com.melretro.app.home.items;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.home.HomeAdapter;
import com.melretro.app.navigation.HomeItem;
import com.melretro.app.utils.MessageHelper;
import com.melretro.app.utils.image.ImageLoader;
import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SliderViewManager implements ItemManager {

    @Inject MessageHelper deviceInfo;
    @Inject ImageLoader imageLoader;

    private final Activity activity;

    /**
     * Screen width minus one horizontal margin. Example: a 1080 px screen with a 48 px margin
     * gives 1032 px.
     */
    private final int pageWidth;
    /**
     * The teaser dimension minus the same margin. Both widths go into PageSize, and pageWidth also
     * sizes the pager height.
     */
    private final int teaserWidth;

    /**
     * Holders that are bound and not yet recycled; the contains check keeps a rebound holder from
     * being added twice.
     */
    private List<SliderViewHolder> holders = new ArrayList<>();

    public SliderViewManager(final Activity activity) {
        this.activity = activity;
        AppInjector.getComponent().inject(this);

        int padding = activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        // full page
        pageWidth = (int) (deviceInfo.getScreenWidth() - padding);

        // partial page for teasers
        teaserWidth = activity.getResources().getDimensionPixelSize(R.dimen.home_item_teaser_width) - padding;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.home_slider_item, parent, false);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder viewHolder, final HomeItem item, final HomeAdapter.ItemClickListener listener) {
        // Items that are not sliders return early, so the cast below runs only for slider items.
        if (!item.isSlider()) {
            return;
        }
        SliderViewHolder holder = (SliderViewHolder) viewHolder;

        // keep track of the current sliders
        if (!holders.contains(holder)) {
            holders.add(holder);
        }

        // collect the slider's initial slides, and add them to the pager
        List<HomeItem> slides = item.getSlides();

        // if there is only one slide, hide the dots indicator
        if (slides.size() == 1) {
            holder.indicator.setVisibility(View.GONE);
        } else {
            holder.indicator.setVisibility(View.VISIBLE);
        }

        // The height comes from the first slide alone and is 0 when there are no slides.
        holder.pager.getLayoutParams().height = calculatePagerHeight(slides, pageWidth);
        holder.pager.setAdapter(new SliderPagerAdapter(activity, imageLoader, slides, listener, new SliderPagerAdapter.PageSize(teaserWidth, pageWidth)));

        // set the new page
        holder.setListener(null);
        int startPage = item.getStartPage();
        holder.pager.a(startPage, false);
        holder.setListener(item::onPageSelected); // notify the model about the page change

        holder.indicator.setViewPager(holder.pager);

        // kickstart the new ticker
        startTicker(holder);
    }

    @Override
    public void onViewRecycled(final ItemViewHolder holder) {
        if (holder instanceof SliderViewHolder) {
            SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
            stopTicker(sliderViewHolder);
            holders.remove(sliderViewHolder);
        }
    }

    @Override
    public void onResume() {
        startAllTickers();
    }

    @Override
    public void onPause() {
        stopAllTickers();
    }

    /**
     * Static and dependent only on its arguments. A null or empty list gives 0; otherwise the
     * result is PagerHeights.heightFor of the first slide at the given width.
     */
    static int calculatePagerHeight(List<HomeItem> slides, int width) {
        if (slides == null || slides.isEmpty()) {
            return 0;
        }
        HomeItem item = slides.get(0);
        return PagerHeights.heightFor(item, width);
    }

    private void startTicker(final SliderViewHolder holder) {
        if (holder == null) {
            return;
        }
        Timber.d("startTicker for viewManager=$%1s, viewHolder=$%2s, pager=$%3s", this, holder, holder.pager);
        holder.pager.startTicker();
    }

    private void stopTicker(final SliderViewHolder holder) {
        if (holder == null) {
            return;
        }
        Timber.d("stopTicker for viewManager=$%1s, viewHolder=$%2s, pager=$%3s", this, holder, holder.pager);
        holder.pager.stopTicker();

    }

    private void startAllTickers() {
        // kickstart all tickers
        for (SliderViewHolder holder : holders) {
            startTicker(holder);
        }
    }

    private void stopAllTickers() {
        // stop all tickers
        for (SliderViewHolder holder : holders) {
            stopTicker(holder);
        }
    }

    static class SliderViewHolder extends ItemViewHolder {

        @BindView(R.id.A3_product_page_indicator) CirclePageIndicator indicator;
        @BindView(R.id.slider) SliderViewPager pager;

        /**
         * Created once per holder and added to the pager in the constructor, so it stays for the
         * holder's whole life.
         */
        private final b.s.a.f_2.f_3 pageChangeListener;
        /**
         * Replaced on every bind and briefly null while the start page is set.
         */
        PositionListener listener;

        SliderViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            pageChangeListener = new HolderPageListener(this);
            pager.a(pageChangeListener);
        }

        void setListener(final PositionListener listener) {
            this.listener = listener;
        }

        interface PositionListener {

            void onPageChanged(int position);
        }
    }
}
