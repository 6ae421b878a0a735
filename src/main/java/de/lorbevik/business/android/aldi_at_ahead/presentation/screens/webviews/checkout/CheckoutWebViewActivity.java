/*
 * Hosts the checkout web page and carries out the presenter's requests. onCreate passes the app
 * base URL and the optional guest email from the intent to the presenter, which also acts as the
 * URL interceptor for web events. Results go back to the caller as RESULT_OK with a boolean extra,
 * while some exits open a browser tab or the entry screen instead. A custom AppCompat delegate
 * wraps contexts for localization.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ViewPumpAppCompatDelegate;

import app.config2.AppConfigProvider;
import app.ui.IconButtonViewModel;
import app.webview.BaseWebActivity;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils;

import localization.LocalizationUtils;

import javax.inject.Inject;

public class CheckoutWebViewActivity extends BaseCheckoutActivity<CheckoutPresenter> implements CheckoutView {
    private static final String ARG_GUEST_EMAIL = "arg_guest_email";

    /**
     * Callers read this boolean from the result; the result code from finishWithResult is always
     * RESULT_OK, so only this extra tells success.
     */
    public static final String CHECKOUT_SUCCESS_EXTRA = "CHECKOUT_SUCCESS_EXTRA";

    @Inject
    CheckoutPresenter presenter;


    /**
     * Built during construction around the default delegate; getDelegate returns this one, so
     * every delegate call sees the localized context wrapper.
     */
    private final AppCompatDelegate viewPumpDelegate = new ViewPumpAppCompatDelegate(super.getDelegate(), this, LocalizationUtils::wrapContext);

    /**
     * A null guestEmail is stored as a null extra, which sends the presenter down the logged-in
     * path.
     */
    public static Intent createIntent(@NonNull Context context, @Nullable String guestEmail) {
        Intent intent = new Intent(context, CheckoutWebViewActivity.class);
        intent.putExtra(ARG_GUEST_EMAIL, guestEmail);
        return intent;
    }

    @NonNull
    @Override
    protected IconButtonViewModel createViewModel() {
        return IconButtonViewModel.builder().setBackgroundColor(R.color.brand_blue).setLeftIcon(R.drawable.ic_toolbar_close_checkout, getString(R.string.checkout_close_description)).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is already set here, because the base class injects when the context becomes
        // available during super.onCreate.
        presenter.init(AppConfigProvider.getInstance().getBaseUrl(), getIntent().getStringExtra(ARG_GUEST_EMAIL));
    }

    @Override
    protected void onCloseRequested() {
        presenter.onCloseRequested();
    }

    @Override
    public void showRetryDialog(Runnable onCancel) {
        AldiDialogFactory.INSTANCE.showDefaultDialog(this,
                getString(R.string.no_data_title),
                getString(R.string.no_data_message),
                getString(R.string.dialog_ok),
                view -> onCancel.run());
    }

    @Override
    public void showCheckoutDialog(Runnable onRetry) {
        AldiDialogFactory.INSTANCE.showDefaultDialog(this,
                getString(R.string.no_data_title),
                getString(R.string.no_data_message),
                getString(R.string.dialog_ok),
                view -> onCheckoutClick(view));
    }

    @Override
    public void loadUrl(String url) {
        setPendingUrl(url);
    }

    @Override
    protected void onPageLoaded() {
        hideOverlay();
    }

    @Override
    public void showOverlay() {
        showLoader();
    }

    @Override
    public void hideOverlay() {
        hideLoader();
    }

    /**
     * false covers every error path; true comes only after the thank-you page was seen and close
     * was pressed.
     */
    @Override
    public void finishWithResult(boolean success) {
        Intent intent = new Intent();
        intent.putExtra(CHECKOUT_SUCCESS_EXTRA, success);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * No result is set on this path, so the caller gets the default cancelled result while the tab
     * stays open.
     */
    @Override
    public void openExternalUrl(String url) {
        BrowserUtils.openCustomTab(this, url);
        finish();
    }

    @Override
    public void showCartBlocked() {
        super.showCartBlocked();
    }

    @Override
    public void showMessage(String message) {
        BrowserUtils.openInBrowser(this, message);
    }

    @NonNull
    @Override
    protected CheckoutPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    protected BaseWebActivity.CallbackWebViewClient.UrlInterceptor createUrlInterceptor() {
        return presenter;
    }

    private void onCheckoutClick(View view) {
        presenter.checkout();
    }

    /**
     * Finishes this screen and starts the entry screen with both button flags set.
     */
    @Override
    public void navigateToEntry() {
        finish();
        startActivity(EntryActivity.createIntentWithButtons(this, true, true));
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return viewPumpDelegate;
    }
}
