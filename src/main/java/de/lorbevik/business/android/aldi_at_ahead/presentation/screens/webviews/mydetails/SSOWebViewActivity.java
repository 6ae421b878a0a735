/*
 * Hosts the account details web page as a thin view for MyDetailsPresenter. onCreate hands the
 * intent's URL and refresh flag to loadPage. The presenter then calls back through MyDetailsView
 * to show or hide the loader, queue URLs through setPendingUrl, show error dialogs and close the
 * screen. The same presenter also acts as the web view's URL interceptor. Calls to getDelegate
 * return a wrapping delegate built with LocalizationUtils::wrapContext.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import app.ui.IconButtonViewModel;
import app.webview.BaseWebActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ViewPumpAppCompatDelegate;

import localization.LocalizationUtils;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;

import javax.inject.Inject;

/**
 * Account My Details web view screen.
 */
public class SSOWebViewActivity extends SsoWebViewBaseActivity<MyDetailsPresenter> implements MyDetailsView {

  /**
   * createIntent writes these keys and onCreate reads them back.
   */
  private static final String EXTRA_URL = "extra_url";
  private static final String EXTRA_REFRESH_TOKEN = "extra_refresh_token";

  @Inject
  MyDetailsPresenter presenter;

  public static Intent createIntent(Context context, String url, boolean refreshToken) {
    Intent intent = new Intent(context, SSOWebViewActivity.class);
    intent.putExtra(EXTRA_URL, url);
    intent.putExtra(EXTRA_REFRESH_TOKEN, refreshToken);
    return intent;
  }

  /**
   * A field initializer runs during construction, so the wrapper is built around
   * super.getDelegate() before onCreate, and getDelegate returns this same wrapper from then on.
   */
  private final AppCompatDelegate viewPumpDelegate = new ViewPumpAppCompatDelegate(
        super.getDelegate(), this, LocalizationUtils::wrapContext);

  @Override
  protected void onToolbarBackClicked() {
    presenter.onCloseRequested();
  }

  @Override
  public void showRefreshDialog(Runnable action) {
    // The dialog button calls onRefreshClicked, which starts the handshake through the presenter.
    AldiDialogFactory.INSTANCE.showDefaultDialog(
          this,
          getString(R.string.web_view_error_generic_error_title),
          getString(R.string.web_view_error_generic_error),
          getString(R.string.entry_retry),
          this::onRefreshClicked
    );
  }

  @Override
  public void showRetryDialog(Runnable action) {
    // The button runs the action the presenter passed in; from MyDetailsPresenter, that action
    // finishes the screen with a false result.
    AldiDialogFactory.INSTANCE.showDefaultDialog(
          this,
          getString(R.string.web_view_error_generic_error_title),
          getString(R.string.web_view_error_generic_error),
          getString(R.string.entry_retry),
          view -> action.run()
    );
  }

  @Override
  public void showCartBlocked() {
    super.showCartBlocked();
  }

  @Override
  public void hideOverlay() {
    hideLoader();
  }

  @NonNull
  @Override
  protected MyDetailsPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void openEntryScreen() {
    // This screen is finished before the entry screen starts, and both boolean options are set to
    // true.
    finish();
    startActivity(EntryActivity.createIntentWithButtons(this, true, true));
  }

  @Nullable
  @Override
  protected BaseWebActivity.CallbackWebViewClient.UrlInterceptor createUrlInterceptor() {
    return presenter;
  }

  @Override
  public void showOverlay() {
    showLoader();
  }

  @Override
  protected void onPageLoaded() {
    hideOverlay();
  }

  @Override
  public void loadUrl(String url) {
    setPendingUrl(url);
  }

  @NonNull
  @Override
  public AppCompatDelegate getDelegate() {
    return viewPumpDelegate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The presenter field is injected during super.onCreate by the context-available listener in
    // SsoWebViewBaseActivity, so this call must come first.
    super.onCreate(savedInstanceState);
    // The base URL is empty, so the link built in onHandshakeLoaded starts with the extra's URL; a
    // missing refresh extra counts as false.
    presenter.loadPage("", getIntent().getStringExtra(EXTRA_URL), getIntent().getBooleanExtra(EXTRA_REFRESH_TOKEN, false));
  }

  @Override
  public void setResultAndFinish(boolean result) {
    // true maps to RESULT_OK and false to RESULT_CANCELED in the activity result the caller
    // receives.
    setResult(result ? RESULT_OK : RESULT_CANCELED);
    finish();
  }

  @NonNull
  @Override
  protected IconButtonViewModel createViewModel() {
    // The toolbar has a white background and a single left back icon, whose label is the
    // action_back string.
    return IconButtonViewModel.builder()
          .setBackgroundColor(R.color.white)
          .setLeftIcon(R.drawable.back_button, getString(R.string.action_back))
          .build();
  }

  private void onRefreshClicked(View view) {
    presenter.startHandshake();
  }
}
