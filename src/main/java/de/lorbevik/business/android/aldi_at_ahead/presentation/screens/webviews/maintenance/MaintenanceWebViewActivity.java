/*
 * Shows a full-screen web page whose address comes from an intent extra, with the toolbar hidden
 * and a loader overlay visible until the page finishes loading. createIntent writes the address
 * under the key that loadMaintenanceUrl reads back, so both must use the same key. A back press,
 * or the screen being stopped, calls finishAffinity and then System.exit, so leaving this screen
 * ends the whole process instead of returning to an earlier screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance;

import app.databinding.WebViewBinding;
import app.webview.BaseWebActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener;

/**
 * Web view for maintenance work screen.
 */
public class MaintenanceWebViewActivity extends AppCompatActivity implements BackPressListener {

    private WebViewBinding dataBinding;

    /**
     * The URL may be null and is stored as given; loadMaintenanceUrl passes whatever it reads
     * straight to the web view.
     */
    public static Intent createIntent(@NonNull Context context, @Nullable String maintenanceUrl) {
        Intent intent = new Intent(context, MaintenanceWebViewActivity.class);
        intent.putExtra("maintenanceUrl", maintenanceUrl);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBinding = DataBindingUtil.setContentView(this, R.layout.web_view);
        // onPageFinished is passed as the page-finished callback, and it hides the loader shown a
        // few lines below; the first constructor argument is null here.
        dataBinding.webView.setWebViewClient(new BaseWebActivity.CallbackWebViewClient(null, this::onPageFinished));
        dataBinding.webView.getSettings().setJavaScriptEnabled(true);
        dataBinding.webView.getSettings().setDomStorageEnabled(true);
        dataBinding.toolbar.setVisibility(View.GONE);
        ViewAnimations.showLoader(dataBinding.overlay, dataBinding.loader);
        // onCreate already runs on the UI thread, so runOnUiThread runs the load at once, after
        // the loader has been shown.
        runOnUiThread(this::loadMaintenanceUrl);
    }

    private void onPageFinished() {
        ViewAnimations.hideLoader(dataBinding.overlay, dataBinding.loader);
    }

    private void loadMaintenanceUrl() {
        String maintenanceUrl = getIntent().getStringExtra("maintenanceUrl");
        dataBinding.webView.loadUrl(maintenanceUrl);
    }

    @Override
    public void handleBackPress() {
        // Ending the process here means the back button does not return to a previous activity.
        finishAffinity();
        System.exit(0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Attached again on every resume; a back press ends up in handleBackPress.
        BackPressHelper.attachBackHandler(this, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs whenever the activity leaves the foreground, so sending the app to the
        // background also ends the process.
        finishAffinity();
        System.exit(0);
    }
}
