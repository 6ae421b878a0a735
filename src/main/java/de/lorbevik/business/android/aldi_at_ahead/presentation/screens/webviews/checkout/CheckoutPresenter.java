/*
 * Drives a checkout web page: it builds the start URL, then steers navigation inside the page.
 * init shows the overlay; with no guest email it loads the session and profile before the config,
 * and with one it loads the config directly. The config sets the base URL, two URL templates and
 * the blocked-entry list, and loading the cart then builds the URL in buildMessage and hands it to
 * the view. After that, the web client's calls to interceptRequest, onUrlChanged and
 * shouldOverrideUrl finish, redirect or show dialogs. thankYouReached, set on the thank-you page,
 * decides the result on close.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfiguration;
import app.config.ItemId;
import app.model2.LabeledEntry;
import app.consent.CustomerProfile;
import app.webview.BaseWebActivity;
import webview.WebRequestWrapper;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckoutInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CheckoutPresenter extends BasePresenter<CheckoutView, CheckoutInteractor2>
    implements BaseWebActivity.CallbackWebViewClient.UrlInterceptor {

    /**
     * Starts as the URL given to init and is replaced by the configured web view base URL when
     * that is non-null.
     */
    private String baseUrl;
    private String emailMessageTemplate = "";
    private String orderMessageTemplate = "";
    private boolean thankYouReached = false;
    /**
     * Last URL built by buildMessage; it is reloaded when a base-URL redirect contains "code".
     */
    private String url = "";
    /**
     * Filled from the profile on the logged-in path and stays empty for guests.
     */
    private String orderNumber = "";

    /**
     * Each value is checked as a substring of every changed URL. applyConfiguration appends, so a
     * second call adds the entries again.
     */
    List<ItemId> cartItems = new ArrayList<>();

    @Nullable
    private String guestEmail;

    @Inject
    CheckoutPresenter(@NonNull CheckoutView view, @NonNull CheckoutInteractor2 interactor) {
        super(view, interactor);
    }

    /**
     * Fills the guest template with the guest email and cart key, and the logged-in template with
     * orderNumber and cart key. When both checks on "%s" pass, the language tag goes first as an
     * extra argument; otherwise, unless only the after check passes, the template is kept
     * unformatted. A null guestEmail selects the logged-in result. Example: if only the after
     * check passes for "c?e=%s&k=%s", email "x" and key "42" give "c?e=x&k=42", and the view loads
     * baseUrl plus that.
     */
    private void buildMessage(LabeledEntry cart) {
        final boolean hasPrefixEmail = PriceHtmlUtils.matchesBeforeQuery(emailMessageTemplate, "%s");
        final boolean hasSuffixEmail = PriceHtmlUtils.matchesAfterQuery(emailMessageTemplate, "%s");
        final boolean hasPrefixOrder = PriceHtmlUtils.matchesBeforeQuery(orderMessageTemplate, "%s");
        final boolean hasSuffixOrder = PriceHtmlUtils.matchesAfterQuery(orderMessageTemplate, "%s");
        String message = emailMessageTemplate;
        if (!hasPrefixEmail && hasSuffixEmail) {
            message = String.format(message, guestEmail, cart.getKey());
        } else if (hasPrefixEmail && hasSuffixEmail) {
            message = String.format(message, interactor.getLanguageTag(), guestEmail, cart.getKey());
        }
        String orderMessage = orderMessageTemplate;
        if (!hasPrefixOrder && hasSuffixOrder) {
            orderMessage = String.format(orderMessage, orderNumber, cart.getKey());
        } else if (hasPrefixOrder && hasSuffixOrder) {
            orderMessage = String.format(orderMessage, interactor.getLanguageTag(), orderNumber, cart.getKey());
        }
        if(guestEmail == null){
            message = orderMessage;
        }
        url = baseUrl + message ;
        String finalMessage = message;
        withView(view -> showUrl(finalMessage, view));
    }

    private void reloadMessages() {
        // Retry path after a config error; a failure here leads to the retry dialog that finishes
        // with false.
        interactor.loadCart(this::buildMessage, this::onCheckoutError);
    }

    /**
     * Each non-null config value replaces the current one; null values keep what init or the field
     * defaults set.
     */
    private void applyConfiguration(@NonNull AppConfiguration appConfiguration) {
        cartItems.addAll(appConfiguration.getOneTrustAllowList());
        if(appConfiguration.getWebViewBaseUrl()!=null ){
            baseUrl = appConfiguration.getWebViewBaseUrl();
        }
        if (appConfiguration.getCheckoutGuestUrl() != null) {
            this.emailMessageTemplate = appConfiguration.getCheckoutGuestUrl();
        }

        if (appConfiguration.getCheckoutLoggedinUrl() != null) {
            this.orderMessageTemplate = appConfiguration.getCheckoutLoggedinUrl();
        }
        interactor.loadCart(this::buildMessage, this::onConfigLoadError);
    }

    private void loadCheckoutConfig() {
        interactor.loadSession(this::loadOrderNumber, this::onOrderFetchError);
    }

    private void showUrl(String message, CheckoutView view) {
        view.loadUrl(baseUrl + message);
    }

    /**
     * Reached only for URLs outside the base URL. "inform" in any case opens the URL in a browser;
     * the listed host opens in a custom tab and finishes the screen, but only when method is
     * exactly "googlePay".
     */
    private boolean handleSpecialUrl(String url, String method) {
        if (url.toLowerCase(Locale.ROOT).contains("inform")) {
            withView(view -> showInformMessage(url, view));
            return true;
        } else if (url.toLowerCase(Locale.ROOT).contains("ipg-online.com") && method.equals("googlePay")) {
            withView(view -> openPaymentUrl(url, view));
            return true;
        }
        return false;
    }

    /**
     * Second step of the logged-in path, run after the session loads; it continues in
     * onOrderLoaded.
     */
    private void loadOrderNumber() {
        interactor.loadProfile(this::onOrderLoaded, this::onLoadError);
    }

    private static boolean matchesCartItem(String url, ItemId itemId) {
        return url.contains(itemId.getValue());
    }

    private static void showInformMessage(String message, CheckoutView view) {
        view.showMessage(message);
    }

    private static void openPaymentUrl(String url, CheckoutView checkoutView) {
        checkoutView.openExternalUrl(url);
    }

    private static void finishCancelledWithError(CheckoutView view) {
        view.finishWithResult(false);
    }

    private static void finishCancelled(CheckoutView view) {
        view.finishWithResult(false);
    }

    private static void showRedirectMessage(String url, CheckoutView view) {
        view.showMessage(url);
    }

    /**
     * Every failure exit here reports false; only onCloseRequested passes a value that can be
     * true.
     */
    private void onErrorFinish() {
        withView(CheckoutPresenter::finishCancelledWithError);
    }

    private void showForbiddenDialog(CheckoutView view) {
        view.showCheckoutDialog(this::onErrorFinish);
    }

    private static void finishUnauthorized(CheckoutView view) {
        view.finishWithResult(false);
    }

    private void onDialogCancel() {
        withView(CheckoutPresenter::finishUnauthorized);
    }

    private void showRetryOnError(CheckoutView view) {
        view.showRetryDialog(this::onDialogCancel);
    }

    private void showCheckoutUrl(CheckoutView view) {
        view.loadUrl(url);
    }

    /**
     * Shared route for session, profile, config and cart failures: a retry dialog whose button
     * finishes with false.
     */
    private void onLoadFailed() {
        withView(this::showRetryOnFailure);
    }

    private void showRetryOnFailure(CheckoutView view) {
        view.showRetryDialog(this::finishCheckout);
    }

    private void finishCheckout() {
        withView(CheckoutPresenter::finishWithFailure);
    }

    private static void finishWithFailure(CheckoutView view) {
        view.finishWithResult(false);
    }

    private void onOrderFetchError(Throwable throwable) throws Exception{
        handleErrorDetails(throwable, this::onLoadFailed);
    }

    public void onCloseRequested() {
        withView(this::finishWithSuccess);
    }

    private void finishWithSuccess(CheckoutView view) {
        view.finishWithResult(thankYouReached);
    }

    /**
     * Stores the profile's language value in orderNumber, then continues into loadConfig.
     */
    private void onOrderLoaded(CustomerProfile customerProfile) throws Exception {
        orderNumber = customerProfile.getLanguage();
        loadConfig();
    }

    private void onLoadError(Throwable throwable )throws Exception {
        handleErrorDetails(throwable, this::onLoadFailed);
    }

    private void onConfigLoadError(Throwable throwable)throws Exception {
        handleErrorDetails(throwable, this::onLoadFailed);
    }

    private void onCheckoutError(Throwable throwable)throws Exception {
        handleErrorDetails(throwable, this::onLoadFailed);
    }

    /**
     * A config failure is passed to handleErrorDetails with reloadMessages as the follow-up, which
     * loads the cart with whatever templates are already set.
     */
    private void onInitError(Throwable throwable)throws Exception  {
        handleErrorDetails(throwable, this::reloadMessages);
    }

    public void loadConfig() {
        interactor.loadShipping(this::applyConfiguration, this::onInitError);
    }

    /**
     * Must run before any web callback, because shouldOverrideUrl calls startsWith on baseUrl and
     * a null there throws. A null guestEmail selects the logged-in path.
     */
    public void init(@NonNull String baseUrl, @Nullable String guestEmail) {
        withView(BaseView::showOverlay);
        this.guestEmail = guestEmail;
        this.baseUrl = baseUrl;
        if (guestEmail == null) {
            loadCheckoutConfig();
        } else {
            loadConfig();
        }
    }

    /**
     * On success the view moves to the entry screen, and errors go to handleError. The third
     * callback hides the overlay.
     */
    public void checkout() {
        interactor.performAction(this::onEntryRequested, throwable -> onEntryError(this, throwable), this::hideLoadingView);
    }

    private void onEntryRequested() throws Exception {
        withView(CheckoutView::navigateToEntry);
    }

    private static void onEntryError(CheckoutPresenter checkoutPresenter, Throwable throwable) throws Exception {
        checkoutPresenter.handleError(throwable);
    }

    private void hideLoadingView() throws Exception {
        withView(BaseView::hideOverlay);
    }

    /**
     * Adds mobile=true to checkout, thank-you and order-error requests that lack it, and the check
     * keeps the parameter from being added twice. Example: ".../checkout/checkout-page?step=1" is
     * reissued as "...?step=1&mobile=true". A thank-you URL also marks the checkout as successful
     * for onCloseRequested.
     */
    @Override
    public WebResourceRequest interceptRequest(WebResourceRequest request) {
        String url = request.getUrl().toString();
        if ((url.contains("checkout/checkout-page") //
                || url.contains("thankyoupage") //
                || url.contains("checkout/order-error-page") //
        ) && !url.contains("mobile=true")) {
            if(url.contains("thankyoupage")){
                this.thankYouReached = true;
            }
            Uri result = request.getUrl().buildUpon().appendQueryParameter("mobile", "true").build();
            return new WebRequestWrapper(result, request);
        }
        return request;
    }

    /**
     * Shows the blocked notice when the new URL contains the value of any entry in cartItems; an
     * empty list never matches.
     */
    @Override
    public void onUrlChanged(String url) {
        if (Stream.of(cartItems).anyMatch(itemId -> CheckoutPresenter.matchesCartItem(url, itemId))) {
            withView(CheckoutView::showCartBlocked);
        }
    }

    /**
     * True means the presenter handled the URL itself. The branch order matters: cart paths finish
     * first, then the listed pages open in a browser, then any "error" URL shows a dialog
     * (forbidden for error=403, retry otherwise), then "code" reloads the built URL. So
     * ".../homepage?error=1" opens in the browser, not a dialog, and any other base-URL path
     * returns false.
     */
    @Override
    public boolean shouldOverrideUrl(String url, @NonNull String method) {
        if (url.startsWith(baseUrl)) {
            if (url.contains("checkout/cart")
                    || url.contains("narocilo/kosarica")
                    || url.contains("checkout/shopping-cart")
            ) {
                withView(CheckoutPresenter::finishCancelled);
                return true;
            } else if (url.contains("request_password")
                    || url.contains("homepage")
                    || url.contains("customer-services")
                    || url.contains("order-history")
                    || url.toLowerCase(Locale.ROOT).contains("inform")
            ) {
                withView(view -> showRedirectMessage(url, view));
                return true;
            } else if (url.contains("error")) {
                if (url.contains("error=403")) {
                    withView(this::showForbiddenDialog);
                } else {
                    withView(this::showRetryOnError);
                }
                return true;
            } else if (url.contains("code")) {
                withView(this::showCheckoutUrl);
                return true;
            } else {
                return false;
            }
        } else {
            return handleSpecialUrl(url, method);
        }
    }

}
