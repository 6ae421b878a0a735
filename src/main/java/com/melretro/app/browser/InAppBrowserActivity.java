/*
 * Shows a web page from the launching intent in a WebView, switching between loading, content and
 * error views. It can also show back/forward buttons and a toolbar for share, open externally and
 * refresh. onCreate reads the intent extras and finishes when there is nothing to load; otherwise
 * it configures the WebView and its two clients, then inflates the tools. BrowserWebViewClient
 * drives the loading state, tracks load errors, answers HTTP auth for the intent URL's host with
 * the webservice credentials, and routes some links to other apps. BrowserChromeClient opens a
 * file chooser, whose result returns through onActivityResult and FileChooserCallback.
 */
package com.melretro.app.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.webkit.HttpAuthHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.sharing.ShareContentBuilder;
import com.melretro.app.sharing.ShareIntentHelper;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.LoadingStateController;
import com.melretro.app.utils.MessageHelper;
import com.melretro.app.utils.NetworkUtils;
import com.melretro.app.utils.view.SnackbarHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.net.HttpURLConnection;
import java.net.URISyntaxException;

import javax.inject.Inject;

import timber.log.Timber;

public class InAppBrowserActivity extends BaseActivity {

    /**
     * Request code that links the file chooser launch to its result in onActivityResult.
     */
    private static final int REQUEST_FILE_CHOOSER = 4434;

    @BindView(R.id.txt_error)
    View errorView;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.loading_view)
    View loadingView;

    @BindView(R.id.space_bottom)
    View spaceBottom;

    /**
     * Page from the intent. It is also the fallback URL for toolbar actions, the reference host
     * for HTTP auth, and what refresh loads when the WebView has no URL yet.
     */
    private String url;
    /**
     * Loaded instead of url when offline. When non-empty, it also stops the request-based error
     * callback from showing or tracking errors.
     */
    private String offlineUrl;
    /**
     * URL last loaded by loadInitialUrl; onResume reports it as an open action.
     */
    private String lastUrl;
    private String username;
    private String password;
    private LoadingStateController loadingController;
    /**
     * Set while the page waits for a picked file and cleared after delivery; null means no chooser
     * result is expected.
     */
    private FileChooserCallback fileChooserCallback;
    /**
     * Read in onCreate. While false, the tools stub is not inflated and updateNavigationButtons
     * returns at once, so the button fields stay null.
     */
    private boolean navigationEnabled = false;
    private ImageView navBackButton;
    private ImageView navForwardButton;
    /**
     * When true, network links are also sent to other apps instead of loading in the WebView.
     */
    private boolean showExternalLinks;
    /**
     * When true, a link no app can open shows no snackbar, and a network link then opens in a new
     * in-app browser activity.
     */
    private boolean openExternalOnError;

    @Inject
    MessageHelper urlHelper;

    @Inject
    ShareIntentHelper shareHelper;
    @Inject
    SnackbarHelper snackbarHelper;

    private void handleNavigationClick(int buttonId, WebView webView) {
        // The URL is read before the history move, so the tracked action reports the page being
        // left.
        String url = webView.getUrl();
        switch (buttonId) {
            case R.id.nav_back:
                webView.goBack();
                trackAction(getString(R.string.tracking_action_navigation_back), url);
                break;
            case R.id.nav_forward:
                webView.goForward();
                trackAction(getString(R.string.tracking_action_navigation_next), url);
                break;
            default:
                break;
        }

        updateNavigationButtons(webView);
    }

    private void setupNavigationButtons(@NonNull final WebView webView) {
        // Guards against running twice: once both buttons are found, listeners are not attached
        // again. One shared listener dispatches by view id.
        if (navBackButton != null && navForwardButton != null) {
            return;
        }
        navBackButton = findViewById(R.id.nav_back);
        navForwardButton = findViewById(R.id.nav_forward);
        updateNavigationButtons(webView);
        final View.OnClickListener clickListener = v -> handleNavigationClick(v.getId(), webView);
        navBackButton.setOnClickListener(clickListener);
        navForwardButton.setOnClickListener(clickListener);
    }

    private boolean openIntent(@NonNull Intent intent, boolean showError) {
        // Returns true when the intent started. If no activity handles it, logs the action and
        // data, shows a snackbar on the WebView when showError is set, and returns false.
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.e("No activity found to open intent { act=%1$s dat=%2$s }", intent.getAction(), intent.getDataString());
            if (showError) {
                snackbarHelper.show(webView, R.string.BROWSER_OPEN_EXTERNAL_FAILED);
            }
        }
        return false;
    }

    private static void openFileChooser(Activity activity) {
        // Wraps the factory intent in a system chooser so the user picks the app, then starts it
        // for a result under REQUEST_FILE_CHOOSER.
        Intent intent = IntentFactory.createFileChooserIntent();
        Intent chooserIntent = Intent.createChooser(intent, "File Chooser");
        activity.startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER);
    }

    private void updateNavigationButtons(WebView webView) {
        // Relies on setupNavigationButtons having found both buttons whenever navigationEnabled is
        // true. Each button is white and enabled when history allows the move, grey and disabled
        // otherwise.
        if (!navigationEnabled) {
            return;
        }

        if (webView.canGoBack()) {
            navBackButton.setImageResource(R.drawable.ic_arrow_back_white);
            navBackButton.setEnabled(true);
        } else {
            navBackButton.setImageResource(R.drawable.ic_arrow_back_grey);
            navBackButton.setEnabled(false);
        }

        if (webView.canGoForward()) {
            navForwardButton.setImageResource(R.drawable.ic_arrow_forward_white);
            navForwardButton.setEnabled(true);
        } else {
            navForwardButton.setImageResource(R.drawable.ic_arrow_forward_grey);
            navForwardButton.setEnabled(false);
        }
    }

    private void setupToolbar(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.menu_in_app_browser);
        toolbar.setOnMenuItemClickListener(menuItem -> {
            onToolbarItemClicked(menuItem);
            // Returning false reports the click as not consumed, even though it was handled above.
            return false;
        });
    }

    private void onToolbarItemClicked(MenuItem menuItem) {
        String url = webView.getUrl();
        // Falls back to the intent URL when the WebView has no URL yet.
        if (TextUtils.isEmpty(url)) {
            url = this.url;
        }
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.act_share:
                trackAction(getString(R.string.tracking_action_share), url);
                intent = shareHelper.createIntent(getBaseContext(), ShareContentBuilder.build(url, getTitle().toString(), getResources().getBoolean(R.bool.set_share_subject_for_websites)));
                break;
            case R.id.act_browser:
                trackAction(getString(R.string.tracking_action_show_external), url);
                intent = IntentFactory.createBrowserIntent(url);
                break;
            case R.id.act_refresh:
                trackAction(getString(R.string.tracking_action_refresh), url);
                reloadOrShowError();
                return;
            default:
                return;
        }
        // Only share and open-in-browser reach this point; refresh and unknown ids have returned.
        // A failed start shows the snackbar.
        openIntent(intent, true);
    }

    private void inflateToolbarStub() {
        ViewStub stub = findViewById(R.id.group_tools_stub);
        // Inflates only when the layout still holds the stub and navigation is enabled; the
        // buttons and toolbar exist only after inflation, so they are wired up right after.
        if (stub == null || !navigationEnabled) {
            return;
        }
        stub.inflate();
        setupNavigationButtons(findViewById(R.id.webview));
        setupToolbar(findViewById(R.id.action_bar));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Runs after loadingController is created in onCreate, since both branches below use it
        // directly or through showError.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(getResources().getBoolean(R.bool.enable_dom_storage));

        webView.setWebViewClient(new BrowserWebViewClient());
        webView.setWebChromeClient(new BrowserChromeClient());
        // A subclass that allows an empty URL loads nothing here; only the loading state is shown.
        if (allowsEmptyUrl()) {
            loadingController.onLoading();
        } else {
            loadInitialUrl();
        }
    }

    private void reloadOrShowError() {
        // Offline shows the error view and leaves the WebView untouched.
        if (!NetworkUtils.isOnline(getApplicationContext())) {
            showError();
            return;
        }

        // If the WebView has never loaded a URL, reload would have nothing to reload, so the
        // intent URL is loaded instead.
        if (TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(url);
        } else {
            webView.reload();
        }
        loadingController.onLoading();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.browser_activity;
    }

    @Override
    protected int getMenuResId() {
        return -1;
    }

    public void setOfflineUrl(String offlineUrl) {
        this.offlineUrl = offlineUrl;
    }

    protected void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_internal_browser);
    }

    /**
     * Subclasses return true to open with no URL. onCreate then does not finish on empty extras,
     * and configureWebView skips loadInitialUrl.
     */
    protected boolean allowsEmptyUrl() {
        return false;
    }

    protected void loadInitialUrl() {
        // Online loads url; offline loads offlineUrl if set, else shows the error view. lastUrl
        // changes only when something is loaded.
        if (NetworkUtils.isOnline(getApplicationContext())) {
            webView.loadUrl(url);
            lastUrl = url;
        } else {
            if (!TextUtils.isEmpty(offlineUrl)) {
                webView.loadUrl(offlineUrl);
                lastUrl = offlineUrl;
            } else {
                showError();
            }
        }
    }

    /**
     * Hook run after each onPageFinished, after loadingController.onLoaded(); empty here.
     */
    protected void onPageLoaded() {
    }

    protected void showError() {
        loadingController.onError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only consumes the chooser result while a callback waits. A cancelled pick or missing
        // data delivers null, so the page is still answered. The callback is then cleared so it is
        // answered once.
        if (requestCode == REQUEST_FILE_CHOOSER && fileChooserCallback != null) {
            Uri uri = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                uri = data.getData();
            }
            fileChooserCallback.deliverResult(uri);
            fileChooserCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and view binding must come before the LoadingStateController, which takes the
        // bound views.
        AppInjector.getComponent().inject(this);
        ButterKnife.bind(this);
        loadingController = new LoadingStateController(loadingView, webView, errorView);
        url = getIntent().getStringExtra("extra.browser.url");
        offlineUrl = getIntent().getStringExtra("extra.browser.offlineurl");
        showExternalLinks = getIntent().getBooleanExtra("extra.show.links.external", false);
        openExternalOnError = getIntent().getBooleanExtra("extra.open.external.url.internal.error", false);
        // With no URL, no offline URL and no subclass allowance for empty URLs, there is nothing
        // to show, so the activity finishes before the WebView is set up.
        if (!allowsEmptyUrl() && TextUtils.isEmpty(url) && TextUtils.isEmpty(offlineUrl)) {
            finish();
            return;
        }

        // Read before the first load starts and before the stub is inflated, because the page
        // callbacks and inflateToolbarStub both check it.
        navigationEnabled = getIntent().getBooleanExtra("extra.browser.navigation", false);
        // Credentials used by onReceivedHttpAuthRequest; they are set before configureWebView can
        // start the first load.
        password = getString(R.string.webservice_password);
        username = getString(R.string.webservice_user);
        configureWebView();
        inflateToolbarStub();
        getViewUtils().applyBottomInset(spaceBottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is tracked until loadInitialUrl has loaded something, as when a subclass allows
        // an empty URL.
        if (TextUtils.isEmpty(lastUrl)) {
            return;
        }
        trackAction(getString(R.string.tracking_action_open), lastUrl);

    }

    private static class FileChooserCallback {
        private ValueCallback<Uri> singleCallback;
        private ValueCallback<Uri[]> multiCallback;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        static FileChooserCallback fromCallback(final ValueCallback<Uri[]> callback) {
            // Only the multi-URI callback is filled here.
            FileChooserCallback fileChooserCallback = new FileChooserCallback();
            fileChooserCallback.multiCallback = callback;
            return fileChooserCallback;
        }

        void deliverResult(@Nullable Uri result) {
            // With no callback it does nothing. A single-URI callback gets the URI as is. The
            // multi-URI callback gets null when nothing was picked, or a one-element array, so a
            // picked URI u becomes [u].
            if (singleCallback == null && multiCallback == null) {
                return;
            }
            if (singleCallback != null) {
                singleCallback.onReceiveValue(result);
            } else {
                if (result == null) {
                    multiCallback.onReceiveValue(null);
                } else {
                    multiCallback.onReceiveValue(new Uri[]{result});
                }
            }
        }
    }

    private class BrowserWebViewClient extends WebViewClient {

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
            // Only tracks the status and reason; it does not call showError, so the returned error
            // page stays visible.
            trackLoadError(String.valueOf(errorResponse.getStatusCode()), errorResponse.getReasonPhrase(), request.getUrl().toString());
            super.onReceivedHttpError(view, request, errorResponse);
        }

        private void trackLoadError(String errorCode, String description, String url) {
            // Fills the error string resource with code, reason, URL, device model, a fixed app
            // version string and OS release. Code "401" is tracked under the unauthorized action;
            // any other code goes under the console error action.
            final String errorDescription = String.format(getString(R.string.TRACKING_WEBVIEW_ERROR), errorCode, description, url, Build.MODEL, "3.12.0", Build.VERSION.RELEASE);
            String action = getString(R.string.tracking_action_console_error);
            if (errorCode != null && errorCode.equals(Integer.toString(HttpURLConnection.HTTP_UNAUTHORIZED))) {
                action = getString(R.string.tracking_action_console_error_unauthorized);
            }
            trackEvent(getString(R.string.tracking_category_errormessage), action, errorDescription);
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            // This callback acts only below API 23; from 23 on, the request-based overload handles
            // errors, so each failure is shown and tracked once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                showError();
                trackLoadError(String.valueOf(errorCode), description, failingUrl);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            // With an offline URL set, errors are neither shown nor tracked here.
            if (!TextUtils.isEmpty(offlineUrl)) {
                return;
            }
            // Only main-frame failures switch to the error view; failed subresources leave the
            // page as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                showError();
                trackLoadError(String.valueOf(error.getErrorCode()), error.getDescription().toString(), request.getUrl().toString());
            }
            super.onReceivedError(view, request, error);

        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Sends the webservice credentials only when the challenging host equals the intent
            // URL's host; other hosts get default handling.
            if (isConfiguredHost(host)) {
                handler.proceed(username, password);
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        private boolean isConfiguredHost(String host) {
            String configuredUrl = InAppBrowserActivity.this.url;
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(configuredUrl)) {
                return false;
            }
            return host.equalsIgnoreCase(Uri.parse(configuredUrl).getHost());
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private boolean handleIntentUri(String url) {
            // For intent: URIs, clearing component and selector and adding BROWSABLE makes the
            // intent resolve like a browser link rather than to a named component. Returns true
            // only when an activity resolves; a parse error or no match returns false, and
            // handleUrl then tries a plain VIEW intent.
            if (url.startsWith("intent:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        openIntent(intent, true);
                        return true;
                    }
                } catch (URISyntaxException ignored) {
                }
            }
            return false;
        }

        boolean handleUrl(String url) {
            // Network URLs stay in the WebView unless external links were requested
            if (!URLUtil.isNetworkUrl(url) || showExternalLinks) {
                // Once in this branch the method returns true, so the WebView never loads the URL
                // even when no app opens it. For example, with openExternalOnError set, an https
                // link no app opens starts a new activity from createWebViewIntent, while an
                // unhandled mailto: link is dropped.
                if (handleIntentUri(url)) {
                    return true;
                }

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The snackbar is suppressed when openExternalOnError is set, because the fallback
                // below may take over.
                if (openIntent(intent, !openExternalOnError)) {
                    return true;
                }

                if (openExternalOnError && URLUtil.isNetworkUrl(url)) {
                    startActivity(IntentFactory.createWebViewIntent(InAppBrowserActivity.this, url, true, getTitle()));
                }

                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The loading state is cleared before the subclass hook runs, and button states are
            // refreshed to match the new history.
            loadingController.onLoaded();
            onPageLoaded();
            updateNavigationButtons(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingController.onLoading();
            updateNavigationButtons(view);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // A null URL is not overridden, so the WebView handles it.
            return request.getUrl() != null && handleUrl(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }
    }

    private class BrowserChromeClient extends WebChromeClient {
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Replaces any callback still pending. Returning true tells the WebView the chooser is
            // handled and filePathCallback will be answered.
            fileChooserCallback = FileChooserCallback.fromCallback(filePathCallback);
            InAppBrowserActivity.openFileChooser(InAppBrowserActivity.this);
            return true;
        }
    }
}
