/*
 * Drives the account details web view through the MyDetailsView interface. loadPage stores the
 * base URL and the handshake address, starts loading allow-list rules from the app configuration,
 * and then either builds a handshake link from the customer profile or loads the handshake address
 * directly. As the web view's URL interceptor, it checks each changed URL against the loaded
 * rules. It also turns any URL containing "error" into a refresh or retry dialog. Rules are
 * appended to redirectRules as they arrive, so URL checks made before loading completes see an
 * empty or partial list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import app.config.AppConfiguration;
import app.config.ItemId;
import app.consent.CustomerProfile;
import app.webview.BaseWebActivity;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MyDetailsPresenter extends BasePresenter<MyDetailsView, AccountInteractor>
      implements BaseWebActivity.CallbackWebViewClient.UrlInterceptor {

  /**
   * Both fields start empty and are overwritten on each loadPage call; onHandshakeLoaded joins
   * them as url followed by handshakeUrl.
   */
  private String url = "";
  private String handshakeUrl = "";

  /**
   * Written only by onRulesLoaded through addAll, with no clearing, so a second loadPage call
   * appends the same rules again.
   */
  List<ItemId> redirectRules = new ArrayList<>();

  @Inject
  protected MyDetailsPresenter(@NonNull MyDetailsView view, @NonNull AccountInteractor interactor) {
    super(view, interactor);
  }

  public void loadPage(String url, String handshake, boolean refreshAccount) {
    withView(BaseView::showOverlay);
    handshakeUrl = handshake;
    this.url = url;

    // If the rules fail to load, the error is only logged at debug level and redirectRules stays
    // as it was.
    interactor.loadStores(this::onRulesLoaded, Timber::d);

    // When refreshAccount is true, the link is built from the profile after loadOrders succeeds.
    // Otherwise the handshake address is loaded as given, without the mobile parameters.
    if (refreshAccount) {
      interactor.loadOrders(this::requestHandshake, throwable -> handleRulesError(this, throwable));
    } else {
      withView(view -> view.loadUrl(handshake));
    }
  }

  private void onRulesLoaded(AppConfiguration configuration) throws Exception {
    redirectRules.addAll(configuration.getOneTrustAllowList());
  }

  private void requestHandshake() {
    interactor.loadProfile(this::onHandshakeLoaded, this::onHandshakeFailed);
  }

  @Override
  public void onUrlChanged(String url) {
    // A rule matches when its value is a substring of the URL; for example, a rule value "/cart"
    // matches a URL ending in "/cart/items" and blocks the cart in the view.
    if (Stream.of(redirectRules).anyMatch(rule -> url.contains(rule.getValue()))) {
      withView(MyDetailsView::showCartBlocked);
    }
  }

  @Override
  public WebResourceRequest interceptRequest(WebResourceRequest request) {
    return request;
  }

  @Override
  public boolean shouldOverrideUrl(String url, @NonNull String path) {
    // A URL containing "error" is reported as handled by returning true. For example,
    // "...?error=403" shows the refresh dialog and "...?error=500" shows the retry dialog.
    if (url.contains("error")) {
      if (url.contains("error=403")) {
        withView(view -> showRefreshOption(view));
      } else {
        withView(view -> showRetryOption(view));
      }
      return true;
    } else {
      return false;
    }
  }

  public void startHandshake() {
    // On success the entry screen opens, errors go to handleError, and on completion the overlay
    // is hidden.
    interactor.performAction(this::showEntryScreen, throwable -> handleHandshakeError(this, throwable), this::hideProgressOnComplete);
  }

  public void onCloseRequested() {
    withView(MyDetailsView::finish);
  }

  private void showRefreshOption(MyDetailsView view) {
    view.showRefreshDialog(this::cancelAndClose);
  }

  private void showRetryOption(MyDetailsView view) {
    view.showRetryDialog(this::failAndClose);
  }

  private void cancelAndClose() {
    withView(MyDetailsPresenter::setResultCancelled);
  }

  private void failAndClose() {
    withView(MyDetailsPresenter::setResultFailed);
  }

  private void onHandshakeLoaded(CustomerProfile profile) throws Exception {
    // The text is appended directly after handshakeUrl with no separator, so handshakeUrl must
    // already end in "?" or "&". For example, "/sso?" with language "de" gives
    // "/sso?mobile=true&mobile-handshake=de", which is then prefixed with url.
    String handshakeLink = handshakeUrl + String.format("mobile=true&mobile-handshake=%s", profile.getLanguage());
    withView(view -> view.loadUrl(url + handshakeLink));
  }

  private void hideProgressOnComplete() throws Exception {
    withView(BaseView::hideOverlay);
  }

  private void onHandshakeFailed(Throwable throwable) throws Exception {
    // The overlay is hidden before handleError, so a failed profile load does not leave the loader
    // on screen.
    withView(BaseView::hideOverlay);
    handleError(throwable);
  }

  private void showEntryScreen() throws Exception {
    withView(MyDetailsView::openEntryScreen);
  }

  private static void handleHandshakeError(MyDetailsPresenter presenter, Throwable throwable) throws Exception {
    presenter.handleError(throwable);
  }

  private static void handleRulesError(MyDetailsPresenter presenter, Throwable throwable) throws Exception {
    presenter.handleError(throwable);
  }

  /**
   * A false result reaches SSOWebViewActivity.setResultAndFinish, which turns it into
   * RESULT_CANCELED.
   */
  private static void setResultCancelled(MyDetailsView view) {
    view.setResultAndFinish(false);
  }

  private static void setResultFailed(MyDetailsView view) {
    view.setResultAndFinish(false);
  }
}
