/*
 * Shows a list of image URLs from the starting intent in a swipeable pager with a page indicator
 * and a close button that finishes the activity. onCreate binds the views, injects the tracker,
 * reads the URL list and start position, and only then builds the pager, because setupViewPager
 * uses all of them. A screen view is tracked on each resume, except the first resume after the
 * activity is recreated from saved state.
 */
package com.melretro.app.productdetails.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.view.CirclePageIndicator;
import com.melretro.app.utils.view.TouchImageViewPager;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Activity to provide a gallery with zoom and pan functionality.
 */
public class GalleryActivity extends Activity implements Tracker.TrackingListener {

    @BindView(R.id.A6_close)
    View closeButton;
    @BindView(R.id.indicator_gallery)
    CirclePageIndicator imageIndicator;
    @BindView(R.id.view_pager_gallery)
    TouchImageViewPager viewPager;

    @Inject
    Tracker trackScreen;

    /**
     * Start page index from the "position" extra, defaulting to 0 when absent.
     */
    int position;

    /**
     * True only between a recreation from saved state and the next onResume, which clears it.
     */
    private boolean restoredState;
    private ArrayList<String> imageUrls;

    /**
     * The adapter is set before setCurrentItem so the start index has pages to select, and the
     * indicator is linked only after the pager has its adapter.
     */
    private void setupViewPager() {
        viewPager.setAdapter(new GalleryPagerAdapter(this, imageUrls));
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        imageIndicator.setViewPager(viewPager);

        // hide indicator if 1 or less images are being displayed
        if (imageUrls == null || imageUrls.size() < 2) {
            imageIndicator.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(view -> finish());
    }

    @Override
    public void trackScreenView() {
        trackScreen.track(getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity);
        // Binding must come first, since setupViewPager and the click listener read the bound
        // fields. Injection must happen before onResume, which uses trackScreen.
        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);

        Intent starterIntent = getIntent();
        // getStringArrayListExtra yields null when the extra is missing, and that null is passed
        // to the adapter as is.
        imageUrls = starterIntent.getStringArrayListExtra("image_urls");
        position = starterIntent.getIntExtra("position", 0);

        setupViewPager();

        // a restored activity skips the screen tracking on its next resume
        this.restoredState = (savedInstanceState != null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After a rotation the bundle is non-null, so the first resume skips tracking and clears
        // the flag. A later resume, for example on returning to the app, tracks again.
        if (!restoredState) {
            trackScreenView();
        }

        // reset for next lifecycle
        if (restoredState) {
            this.restoredState = false;
        }
    }
}
