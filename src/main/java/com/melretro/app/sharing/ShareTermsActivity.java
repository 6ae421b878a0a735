/*
 * Shows the sharing terms page in a WebView and asks the user to accept or decline before sharing
 * goes on. ShareTermsWebViewClient moves LoadingStateController between its loading, loaded and
 * error states, and it sends every link except the terms URL to an outside handler. Accepting
 * stores true in ShareIntentHelper, starts the share intent built from the ShareObject passed in
 * the launch intent, and finishes. Declining stores false and finishes.
 */
package com.melretro.app.sharing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.LoadingStateController;
import timber.log.Timber;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ShareTermsActivity extends BaseActivity {

    @BindView(R.id.error_view)
    View errorView;

    @BindView(R.id.loading_view)
    View loadingView;

    @BindView(R.id.space_bottom)
    View spaceBottom;

    @BindView(R.id.terms_accept)
    TextView termsAccept;

    @BindView(R.id.terms_decline)
    TextView termsDecline;

    @BindView(R.id.terms_information)
    TextView termsInformation;

    @BindView(R.id.webview)
    WebView webView;

    @Inject
    ShareIntentHelper shareManager;

    private LoadingStateController loadingController;
    private String termsUrl;
    private ShareObject shareObject;

    private class ShareTermsWebViewClient extends WebViewClient {

        /**
         * Once set it stays true for this client's lifetime, so a page that finishes after any
         * load error keeps the error state instead of showing as loaded.
         */
        private boolean pageErrored = false;

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (!pageErrored) {
                loadingController.onLoaded();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            loadingController.onLoading();
        }

        @Override
        public void onReceivedError(WebView webView, int statusCode, String description, String failingUrl) {
            super.onReceivedError(webView, statusCode, description, failingUrl);
            pageErrored = true;
            loadingController.onError();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // open the terms url inside the webview, other links via intent
            if (TextUtils.equals(termsUrl, url)) {
                // Returning false lets the WebView load the terms URL itself.
                return false;
            }

            // Any other URL goes to an outside app, and returning true stops the WebView from
            // loading it.
            Intent intent = IntentFactory.createLinkIntent(url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.e("No activity found to open intent { act=%1$s dat=%2$s }", intent.getAction(), intent.getDataString());
                // When no app handles the link intent, the URL opens in the in-app web view screen
                // instead.
                startActivity(IntentFactory.createWebViewIntent(ShareTermsActivity.this, url, true, getTitle()));
            }
            return true;
        }

    }

    private void bindTermsButtons() {
        termsAccept.setOnClickListener(v -> {
            trackAction(getString(R.string.tracking_action_accept));

            shareManager.setTermsAccepted(true);
            // shareObject is null when the launch intent carried none; it is passed on as it is.
            startActivity(shareManager.createIntent(getApplicationContext(), shareObject));
            finish();
        });

        termsDecline.setOnClickListener(v -> {
            trackAction(getString(R.string.tracking_action_decline));

            shareManager.setTermsAccepted(false);
            finish();
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.share_terms_activity;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_sharing_confirmation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);

        // Created before the WebView client is set and the page is loaded, because every client
        // callback uses it.
        loadingController = new LoadingStateController(loadingView, webView, errorView);
        // Must be set before loadUrl so that shouldOverrideUrlLoading can tell the terms page
        // apart from other links.
        termsUrl = getString(R.string.SHARE_TERMS_URL);

        Intent intent = getIntent();
        if (intent != null) {
            shareObject = intent.getParcelableExtra("intent.share_object");
        }

        String termsInfoText = getString(R.string.SHARE_TERMS_INFORMATION);
        // The information text is parsed as HTML, so its markup shows as styled text.
        @SuppressWarnings("deprecation")
        Spanned infoText = Html.fromHtml(termsInfoText);
        termsInformation.setText(infoText);

        bindTermsButtons();

        webView.setWebViewClient(new ShareTermsWebViewClient());
        // Shown before loading starts, so the loader is visible until onPageStarted hands control
        // to the controller.
        loadingView.setVisibility(View.VISIBLE);
        webView.loadUrl(termsUrl);

        getViewUtils().applyBottomInset(spaceBottom);

        setupToolbar();
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        finish();
        return true;
    }
}
