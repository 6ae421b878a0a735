/*
 * Hosts the embedded web page screen. It reads the URL, web view options and flags from its
 * arguments, builds the toolbar, and implements the view calls the presenter uses to open URLs,
 * show dialogs, run the consent script and finish. setupViews starts the presenter's loadUrl. The
 * presenter then calls loadWithRefreshToken, which feeds the stored flags into loadWebPage. When
 * the host activity implements the listener, it is told around dialogs and on stop that the web
 * view has closed or is opening again.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import app.webview.BaseWebViewFragment;

import app.ui.IconButtonViewModel;

import app.hilt.MoreFragment;

import webview.WebViewOptions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntents;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;

import javax.inject.Inject;

import timber.log.Timber;

public class EmbeddedWebViewFragment extends HiltBaseWebViewFragment implements EmbeddedWebView {

    private String title = "";
    /**
     * Original argument URL; shareLink shares this value, not the normalized or handshake URL the
     * presenter opens.
     */
    private String url = "";
    private boolean refreshToken;
    private boolean paymentPage;
    /**
     * Read from arguments in setupViews; getViewModel and loadWithRefreshToken depend on it being
     * set by then.
     */
    @NonNull
    WebViewOptions webConfig;
    private IconButtonViewModel toolbarConfig;
    @Inject
    EmbeddedWebPresenter presenter;
    /**
     * Set in onCreate only when the host activity implements the listener; later calls through it
     * assume that.
     */
    private MoreFragment.EmbeddedWebViewListener loadingListener;

    /**
     * The clicked view is ignored; only the action runs.
     */
    private static void runOnClick(Runnable runnable, View view) {
        runnable.run();
    }

    private void onShareConfirmed() {
        presenter.shareUrl();
    }


    /**
     * Create a new instance of EmbeddedWebViewFragment
     *
     * @return instance of EmbeddedWebViewFragment
     */
    public static EmbeddedWebViewFragment newInstance(@NonNull String url, @NonNull WebViewOptions webConfig, boolean refreshToken) {
        EmbeddedWebViewFragment fragment = new EmbeddedWebViewFragment();
        Bundle args = new Bundle();
        args.putString("extra_url", url);
        args.putSerializable("web_config", webConfig);
        args.putBoolean("extra_refresh_token", refreshToken);
        fragment.setArguments(args);
        fragment.setChromeVisible(true);
        return fragment;
    }

    /**
     * Unlike newInstance, this stores the payment-page flag and does not call
     * setChromeVisible(true).
     */
    public static EmbeddedWebViewFragment newPaymentInstance(@NonNull String url, @NonNull WebViewOptions webConfig, boolean refreshToken, boolean paymentPage) {
        EmbeddedWebViewFragment fragment = new EmbeddedWebViewFragment();
        Bundle args = new Bundle();
        args.putString("extra_url", url);
        args.putSerializable("web_config", webConfig);
        args.putBoolean("extra_refresh_token", refreshToken);
        args.putBoolean("extra_payment_page", paymentPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupViews() {
        if (getArguments() != null) {
            url = getArguments().getString("extra_url");
            // From API 33 the typed getSerializable overload is used; older versions cast the
            // untyped result.
            if (PermissionChecker.isSdkAtLeast33()) {
                webConfig = getArguments().getSerializable("web_config", WebViewOptions.class);
            } else {
                webConfig = (WebViewOptions) getArguments().getSerializable("web_config");
            }
            title = webConfig.getTitle();

            refreshToken = getArguments().getBoolean("extra_refresh_token", false);
            paymentPage = getArguments().getBoolean("extra_payment_page", false);
            // Starts the presenter's configuration load before the base class sets up its views.
            presenter.loadUrl(url);
        }
        super.setupViews();
        handleBackPressed(refreshToken, this);
    }

    /**
     * @return the IconButtonViewModel needed for the header
     */
    @Override
    @NonNull
    protected IconButtonViewModel getViewModel() {
        // The left icon depends first on the close button type ("xButton" or "backButton"), then
        // on the "coming_from_my_account" web view type, and defaults to the close icon.
        IconButtonViewModel.Builder toolbarBuilder = IconButtonViewModel.builder();
        toolbarBuilder.setButtonText(webConfig.getTitle());
        toolbarBuilder.setTextColor(R.color.colorAccent);
        toolbarBuilder.setBackgroundColor(R.color.colorPrimary);
        toolbarBuilder.setRightIconWithVisibility(R.drawable.ic_share_icon, getString(R.string.description_share), webConfig.isRightIconVisible());
        if (webConfig.getCloseButtonType().equals("xButton")) {
            toolbarBuilder.setLeftIcon(R.drawable.ic_close_white_24px, getString(R.string.description_close_page));
        } else if (webConfig.getCloseButtonType().equals("backButton")) {
            toolbarBuilder.setLeftIcon(R.drawable.ic_back, getString(R.string.back));
        }else if (webConfig.getWebViewType().equals("coming_from_my_account")) {
            toolbarBuilder.setLeftIcon(R.drawable.ic_back, getString(R.string.back));
        } else {
            toolbarBuilder.setLeftIcon(R.drawable.ic_close_white_24px, getString(R.string.description_close_page));
        }

        toolbarConfig = toolbarBuilder.build();
        return toolbarConfig;
    }

    @Override
    protected void onLeftIconPressed() {
        // resetMainScreen runs before the presenter asks this view to navigate back.
        resetMainScreen();
        presenter.close();
    }

    @Override
    protected void onRightIconPressed() {
        // The share icon first shows the titled dialog. Its action reaches shareLink through
        // onShareConfirmed and presenter.shareUrl.
        loadingListener.onWebViewClosed();
        presenter.handleSessionExpired();
    }

    @NonNull
    @Override
    protected EmbeddedWebPresenter createPresenter() {
        return presenter;
    }

    @Override
    @Nullable
    protected BaseWebViewFragment.PageLoadWebViewClient.WebViewCallbacks createUrlListener() {
        return presenter;
    }

    public boolean shouldRefreshToken() {
        return refreshToken;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof MoreFragment.EmbeddedWebViewListener) {
            this.loadingListener = (MoreFragment.EmbeddedWebViewListener) getActivity();
        }
    }

    @Override
    protected void onPageLoadFinished() {
        hideOverlay();
    }

    @Override
    public void finish() {
        navigateBack();
    }

    @Override
    public void finishWithResult(boolean result) {
        // Closes the whole hosting activity, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        loadingListener.onWebViewClosed();
        if(isVisible()){
            handleBackPressed(refreshToken, this);
        }else{
            handleBackPressed(true, this);
        }
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        if(isVisible()){
            handleBackPressed(refreshToken, this);
        }

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        handleBackPressed(true, this);
    }

    @Override
    public void showRetryDialog(Runnable runnable) {
        // The listener hears "closed" before the dialog is requested and "opening" right after,
        // around the dialog.
        loadingListener.onWebViewClosed();
        FragmentActivity context = getActivity();
        if (context != null) {
            AldiDialogFactory.INSTANCE.showDefaultDialog(context,
                    getString(R.string.web_loading_error_title),
                    getString(R.string.web_loading_error_message),
                    getString(R.string.dialog_button_title_okay),
                    view -> runOnClick(runnable, view));
        }
        loadingListener.onWebViewOpening();
    }

    @Override
    public void applyConsentScript() {
        // Skipped while the fragment is not visible. The consent script is prefixed with
        // "javascript:" and evaluated with no result callback.
        if (isVisible()) {
            baseWebViewBinding.webView.evaluateJavascript(
                    String.format("%s%s",
                            "javascript:",
                            OneTrustManager.getSdk(requireActivity()).getOTConsentJSForWebView()), null);
        }
    }

    @Override
    public void loadWithRefreshToken(boolean refreshToken, String url) {
        // Parameter order matters: the stored refresh flag becomes requestHandshake, the
        // presenter's host match becomes appendMobile, and paymentPage becomes
        // useHostLanguageTags.
        presenter.loadWebPage(url, webConfig, this.refreshToken, refreshToken, paymentPage);
    }

    @Override
    public void showOverlay() {
        ViewAnimations.showLoader(baseWebViewBinding.rootDivider, baseWebViewBinding.loader);
    }

    @Override
    public void hideOverlay() {
        ViewAnimations.hideLoader(baseWebViewBinding.rootDivider, baseWebViewBinding.loader);
    }

    @Override
    public void openUrl(String url) {
        Timber.d("Debug -- openWebViewUrl -- url -- " + url);
        setUrl(url);
    }

    @Override
    public void openInBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            baseWebViewBinding.webView.getContext().startActivity(intent);
        } catch (Exception e) {
            loadingListener.onWebViewClosed();
            if (getActivity() != null && isAdded()) {
                AldiDialogFactory.INSTANCE.showDefaultDialog(requireActivity(),
                        "",
                        getString(R.string.open_web_view_browser_error_message),
                        getString(R.string.dialog_button_title_okay),
                        null);
            }
            loadingListener.onWebViewOpening();
        }

    }


    @Override
    public void showSessionExpiredDialog() {
        if (getActivity() != null) {
            AldiDialogFactory.INSTANCE.createTitledSecondaryDialog(requireActivity(),
                    this::onShareConfirmed).show();
        }
    }

    @Override
    public void showError(Runnable runnable) {
    }

    @Override
    public void shareLink() {
        startActivity(Intent.createChooser(ShareIntents.createShareIntent(getString(R.string.share_title),
                String.format(getString(R.string.share_link_body), url)),
                getString(R.string.share_app)));
    }
}
