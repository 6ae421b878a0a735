package com.melretro.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEvent;

import de.lorbevik.business.android.aldi_at_ahead.R;

import javax.inject.Inject;

/**
 * Base of the com.melretro screens: sets the layout and toolbar, inflates the options menu, and
 * tracks the screen view on every resume and the actions the screen reports. The tracker is set
 * when the subclass injects itself.
 */
public abstract class BaseActivity extends AppCompatActivity implements Tracker.TrackingListener {

    @Inject
    protected Tracker tracker;

    private ViewUtils viewUtils;

    protected abstract int getLayoutResId();

    /** The options menu of the screen; 0 for none. */
    protected int getMenuResId() {
        return 0;
    }

    protected String getTrackingCategory() {
        return null;
    }

    /** Called for every options menu item, the toolbar's up button included. */
    public boolean handleMenuItem(MenuItem item) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // The title its opener hands in (IntentFactory.createWebViewIntent), else the screen's label.
        if (getIntent().getCharSequenceExtra(Intent.EXTRA_TITLE) != null) {
            setTitle(getIntent().getCharSequenceExtra(Intent.EXTRA_TITLE));
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tracker != null) {
            trackScreenView();
        }
    }

    @Override
    public void trackScreenView() {
        tracker.track(TrackingEvent.create(getTrackingCategory()));
    }

    protected void trackAction(String action) {
        tracker.trackEvent(getTrackingCategory(), action, null);
    }

    protected void trackAction(String action, String label) {
        tracker.trackEvent(getTrackingCategory(), action, label);
    }

    protected void trackEvent(String category, String action, String label) {
        tracker.trackEvent(category, action, label);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuResId() > 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (handleMenuItem(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public Context getActivityContext() {
        return this;
    }

    public ViewUtils getViewUtils() {
        if (viewUtils == null) {
            viewUtils = new ViewUtils();
        }
        return viewUtils;
    }
}
