/*
 * A ViewPager that moves forward one page every five seconds on the main thread while its ticker
 * runs, wrapping from the last page back to the first. startTicker acts only when the adapter has
 * at least two pages; it starts a fresh subscription to the interval and adds the page listener.
 * stopTicker disposes the subscription and removes that listener. trackSwipe compares lastPage
 * with the current page to send a left or right swipe event, and sends nothing when they are
 * equal.
 */
package com.melretro.app.home.items;

import android.content.Context;
import android.util.AttributeSet;

import com.melretro.app.AppInjector;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.utils.StorefinderPresenter;
import com.melretro.app.utils.view.LifecycleSafeViewPager;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class SliderViewPager extends LifecycleSafeViewPager {

    @Inject
    Tracker tracker;

    private final Context context;

    /**
     * Each subscription gets its own timer, with the first tick after 5000 ms, delivered on the
     * main thread so advancePage can change the view.
     */
    private final Observable<Long> ticker = Observable.interval(5000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    boolean autoScrollEnabled = false;
    /**
     * The page index that trackSwipe compares with the current page; it starts at 0.
     */
    int lastPage = 0;

    private Disposable tickerDisposable;
    /**
     * A single listener instance, so the add in startTicker and the remove in stopTicker refer to
     * the same object.
     */
    private final ViewPager.OnPageChangeListener pageListener = new PagerListener(this);

    public SliderViewPager(Context context) {
        super(context);

        AppInjector.getComponent().inject(this);
        this.context = context;
    }

    public SliderViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        AppInjector.getComponent().inject(this);

        this.context = context;
    }

    public void startTicker() {
        // need at least 2 slides to enable autoslide
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            Timber.d("startTicker for sliderViewPager=%s", this);
            startTimer();

            // startTimer has just called stopTicker, which removed this listener, so repeated
            // starts leave it registered only once.
            addOnPageChangeListener(pageListener);
        }
    }

    /**
     * With clearListener false, only the subscription is disposed and the page listener stays
     * registered.
     */
    final void stopTickerInternal(boolean clearListener) {
        Timber.d("stopTicker for sliderViewPager=$%1s, disposable=$%2s", this, tickerDisposable);

        // dispose the current ticker
        StorefinderPresenter.dispose(tickerDisposable);

        if (clearListener) {
            removeOnPageChangeListener(pageListener);
        }
    }

    public void stopTicker() {
        stopTickerInternal(true);
    }

    private void advancePage() {
        PagerAdapter adapter = getAdapter();
        // A tick that comes while no adapter is set changes nothing.
        if (adapter == null) {
            return;
        }
        int nextIndex = getCurrentItem() + 1;
        // Wraps to page 0 once the next index equals the adapter's page count. Example: at index 2
        // with a count of 3, the next page is 0.
        int nextPage = nextIndex == adapter.getCount() ? 0 : nextIndex;
        setCurrentItem(nextPage, true);
    }

    private void startTimer() {
        // stop current ticker
        stopTicker();

        // start new ticker
        tickerDisposable = ticker.subscribe(tick -> {
            // Errors are logged with Timber.d. An error ends the interval, so paging stops until
            // the next start.
            advancePage();
        }, Timber::d);
    }

    final void trackSwipe() {
        TrackingEventBuilder trackingEventBuilder = null;
        String category = context.getString(R.string.tracking_category_home);
        // Example: lastPage 2 and current page 1 produce a left swipe event, while lastPage 1 and
        // current page 2 produce a right one.
        if (lastPage > getCurrentItem()) {
            // track left
            trackingEventBuilder = new TrackingEventBuilder();
            trackingEventBuilder.setCategory(category);
            trackingEventBuilder.setAction(context.getString(R.string.tracking_action_slider_swipe_left));

        } else if (lastPage < getCurrentItem()) {
            // track right
            trackingEventBuilder = new TrackingEventBuilder();
            trackingEventBuilder.setCategory(category);
            trackingEventBuilder.setAction(context.getString(R.string.tracking_action_slider_swipe_right));
        }
        if (trackingEventBuilder != null) {
            tracker.track(trackingEventBuilder);
        }
    }
}
