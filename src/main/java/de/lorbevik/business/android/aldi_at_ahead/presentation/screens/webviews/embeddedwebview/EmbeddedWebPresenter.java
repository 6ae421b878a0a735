/*
 * Loads a web page in an embedded view and reacts to navigation inside it. loadUrl adds a scheme
 * if one is missing and fetches the app configuration. The callback stores the consent allow list,
 * checks whether the URL's host belongs to the configured base URL, and passes that flag to the
 * view, which calls back into loadWebPage. loadWebPage either refreshes the token and runs a
 * handshake that rewrites the URL, or opens the URL directly. As the web view callback, it
 * intercepts error and non-HTTP URLs and injects the consent script on allow-listed hosts.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import app.webview.BaseWebViewFragment;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;

import app.consent.CustomerProfile;
import app.config.AppConfiguration;
import app.config.ItemId;
import webview.WebViewOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EmbeddedWebPresenter extends BasePresenter<EmbeddedWebView, EmbeddedWebViewInteractor> implements
        BaseWebViewFragment.PageLoadWebViewClient.WebViewCallbacks
{

    private final String pendingUrl = "";
    /**
     * Normalized start URL; loadUrl sets it first, and loadWebPage overwrites it with the URL the
     * view passes back.
     */
    private String url;
    /**
     * Result of filling the template placeholders in buildHandshakeUrl, kept so the deferred view
     * lambda can read it.
     */
    private String currentUrl;
    private String redirectUrl;
    /**
     * Filled from the configuration's allow list each time the rules load. addAll appends, so
     * repeated loadUrl calls add duplicates, which only repeat the same check in onUrlUpdated.
     */
    List<ItemId> hostRules = new ArrayList<>();
    /**
     * Copied from loadWebPage's last argument before the token refresh starts, so it is already
     * set when buildHandshakeUrl reads it.
     */
    private boolean templateEnabled;

    @Inject
    protected EmbeddedWebPresenter(@NonNull EmbeddedWebView view, @NonNull EmbeddedWebViewInteractor interactor) {
        super(view, interactor);
        this.redirectUrl = "";
        this.url = "";

    }

    /**
     * Success callback of loadRedirectRules. When the configuration has no base URL, the allow
     * list is still stored but the view is never asked to load the page on this path.
     */
    private void onRedirectRulesLoaded(@NonNull AppConfiguration configuration) {
        hostRules.addAll(configuration.getOneTrustAllowList());

        if (configuration.getWebViewBaseUrl() != null) {
            redirectUrl = configuration.getWebViewBaseUrl();
            // The host check becomes the first argument of loadWithRefreshToken, which the
            // fragment forwards as loadWebPage's appendMobile flag.
            final boolean shouldRedirect = matchesHost(redirectUrl, url);
            withView(view -> showRedirectState(shouldRedirect, view));
        }
    }

    private void showRedirectState(boolean shouldRedirect, EmbeddedWebView view) {
        view.loadWithRefreshToken(shouldRedirect, url);
    }

    public void loadUrl(String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            this.url = "https://" + url;
        } else {
            this.url = url;
        }
        interactor.loadRedirectRules(this::onRedirectRulesLoaded, this::onUrlFailure);

    }

    /**
     * Configuration load failures go to the base error handling with a dismissal callback that
     * does nothing.
     */
    private void onUrlFailure(Throwable error) throws Exception {
        handleErrorDetails(error, this::onFailureDismissed);
    }

    private void onFailureDismissed() {
    }

    public boolean matchesHost(String pattern, String input) {
        // pattern must contain at least two dots; with fewer, lastIndexOf returns -1 in the
        // recursion and substring throws StringIndexOutOfBoundsException.
        final String domainHost = pattern.substring(indexOfNthFromEnd(2, ".", pattern) + 1, pattern.length() - 1);
        return hostBelongsTo(input, domainHost);
    }

    /**
     * Returns false for a null url, an unparsable host or a null or empty domain. Otherwise it
     * compares case-insensitively under Locale.ROOT.
     */
    private static boolean hostBelongsTo(String url, String domain) {
        final String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || domain == null || domain.isEmpty()) {
            return false;
        }
        final String normalizedHost = host.toLowerCase(Locale.ROOT);
        final String normalizedDomain = domain.toLowerCase(Locale.ROOT);
        // Matches the domain itself or any subdomain at a dot boundary: "shop.example.com" matches
        // "example.com", but "badexample.com" does not.
        return normalizedHost.equals(normalizedDomain) || normalizedHost.endsWith("." + normalizedDomain);
    }

    private int indexOfNthFromEnd(int n, String suffix, String url) {
        if (n <= 0) {
            return url.length();
        } else {
            return indexOfNthFromEnd(n - 1, suffix, url.substring(0, url.lastIndexOf(suffix)));
        }
    }

    public void close() {
        withView(EmbeddedWebView::finish);
    }

    public void handleSessionExpired() {
        withView(EmbeddedWebView::showSessionExpiredDialog);
    }

    public void shareUrl() {
        withView(EmbeddedWebView::shareLink);
    }

    @Override
    public WebResourceRequest prepareRequest(WebResourceRequest request) {
        return request;
    }

    @Override
    public void onUrlUpdated(String url) {
        if (Stream.of(hostRules).anyMatch(item -> matchesRule(url, item))) {
            withView(EmbeddedWebView::applyConsentScript);
        }
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        if ((url.contains("error"))) {
            if (url.contains("error=403")) {
                withView(this::showForbiddenDialog);
            } else {
                withView(this::requestRetry);
            }
            return true;
        }
        if (url.startsWith("http") || url.startsWith("https")) {
            return false;
        } else {
            withView(view -> openExternalLink(url, view));
            return true;
        }
    }

    private static void openExternalLink(String url, EmbeddedWebView view) {
        view.openInBrowser(url);
    }

    /**
     * The retry dialog's confirm action ends up in finishWithResult(false), which closes the
     * hosting activity.
     */
    private void requestRetry(EmbeddedWebView view) {
        view.showRetryDialog(this::retryLoad);
    }

    private void retryLoad() {
        withView(EmbeddedWebPresenter::finishPage);
    }

    private static void finishPage(EmbeddedWebView view) {
        view.finishWithResult(false);
    }

    private void showForbiddenDialog(EmbeddedWebView view) {
        view.showError(this::dismissLoading);
    }

    private void dismissLoading() {
        withView(EmbeddedWebPresenter::finishWithoutResult);
    }

    private static void finishWithoutResult(EmbeddedWebView view) {
        view.finishWithResult(false);
    }

    private static boolean matchesRule(String url, ItemId item) {
        String domain = item.getValue().trim();
        if (domain.contains("://")) {
            domain = Uri.parse(domain).getHost();
        }
        return hostBelongsTo(url, domain);
    }

    /**
     * Runs only after the token refresh completes, as the completion action passed to runAction.
     */
    private void requestHandshake() {
        interactor.loadHandshake(this::buildHandshakeUrl, this::onHandshakeError);
    }

    /**
     * In template mode the stored URL is filled with String.format. The first %s gets the
     * interactor's language and the second gets the profile language. Otherwise the profile
     * language is sent as a handshake query.
     */
    private void buildHandshakeUrl(CustomerProfile customerProfile) throws Exception {
        if (templateEnabled) {
            final boolean containsRegionSpecifier = PriceHtmlUtils.matchesBeforeQuery(this.url, "%s");
            final boolean containsLanguageSpecifier = PriceHtmlUtils.matchesBeforeQuery(this.url, "%s");
            currentUrl = url;
            if (containsRegionSpecifier && containsLanguageSpecifier) {
                // interactor.getLanguage blocks this thread until the language value arrives.
                currentUrl = String.format(currentUrl, interactor.getLanguage(), customerProfile.getLanguage());
            } else if (containsRegionSpecifier && !containsLanguageSpecifier) {
                currentUrl = String.format(currentUrl, interactor.getLanguage());
            }
            // When neither branch applies, currentUrl is the unformatted URL.
            withView(view -> loadCurrentUrl(view));
        } else {
            String handshake = String.format("mobile=true&mobile-handshake=%s", customerProfile.getLanguage());
            if (!url.endsWith("?")) {
                withView(view -> loadUrlWithHandshakeQuery(handshake, view));
            } else {
                withView(view -> loadUrlAppendingHandshake(handshake, view));
            }
        }
    }

    private void loadCurrentUrl(EmbeddedWebView view) {
        view.openUrl(currentUrl);
    }

    private void loadUrlAppendingHandshake(String handshake, EmbeddedWebView view) {
        view.openUrl(url + handshake);
    }

    private void loadUrlWithHandshakeQuery(String handshake, EmbeddedWebView view) {
        view.openUrl(url + "?" + handshake);
    }

    /**
     * Hides the overlay that loadWebPage showed before the handshake began, then delegates to the
     * base error handling.
     */
    private void onHandshakeError(Throwable error) throws Exception {
        withView(EmbeddedWebView::hideOverlay);
        handleError(error);
    }

    /**
     * requestHandshake selects the token refresh and handshake path; otherwise the URL opens
     * directly. The fragment passes its refresh flag as requestHandshake, the host match as
     * appendMobile and its payment-page flag as useHostLanguageTags. The overlay is shown first;
     * the fragment hides it when the page finishes loading.
     */
    public void loadWebPage(
            String url, @NonNull WebViewOptions webViewOptions,
            boolean requestHandshake,
            boolean appendMobile,
            boolean useHostLanguageTags
    ) {
        this.url = url;
        this.templateEnabled = useHostLanguageTags;
        withView(BaseView::showOverlay);
        if (requestHandshake) {
            interactor.runAction(this::requestHandshake, error -> handleFailure(this, error));
        } else {
            openWebView(url, webViewOptions, appendMobile);
        }

    }

    /**
     * Compares the raw type strings. Only the view without navigation can get a mobile parameter;
     * every other type opens the URL unchanged.
     */
    private void openWebView(String url, @NonNull WebViewOptions webViewOptions, boolean appendMobile) {
        if (webViewOptions.getWebViewType().equals("embeddedBrowserWithoutNavigation")) {
            // Skips URLs that already carry "mobile=true". The separator depends on an existing
            // "?": "a?x=1" becomes "a?x=1&mobile=true" and "a" becomes "a?mobile=true".
            if (appendMobile && !url.contains("mobile=true")) {
                if (url.contains("?")) {
                    withView(view -> openUrlWithMobileParam(url, view));
                } else {
                    withView(view -> openUrlWithMobileQuery(url, view));
                }
            } else {
                withView(view -> openUrlAsIs(url, view));
            }
        } else if (webViewOptions.getWebViewType().equals("embeddedBrowserWithNavigation")) {
            withView(view -> openUrlWithNavigation(url, view));
        } else {
            withView(view -> openUrlPlain(url, view));
        }
    }

    private static void openUrlPlain(String url, EmbeddedWebView view) {
        view.openUrl(url);
    }

    private static void openUrlWithNavigation(String url, EmbeddedWebView view) {
        view.openUrl(url);
    }

    private static void openUrlAsIs(String url, EmbeddedWebView view) {
        view.openUrl(url);
    }

    private static void openUrlWithMobileQuery(String url, EmbeddedWebView view) {
        view.openUrl(url + "?mobile=true");
    }

    private static void openUrlWithMobileParam(String url, EmbeddedWebView view) {
        view.openUrl(url + "&mobile=true");
    }

    private static void handleFailure(EmbeddedWebPresenter presenter, Throwable error) throws Exception {
        presenter.handleError(error);
    }
}
