/*
 * Contract the presenter calls to drive the embedded web screen: loading and opening URLs,
 * dialogs, consent script injection, sharing and finishing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface EmbeddedWebView extends BaseView {

    void finishWithResult(boolean result);

    void loadWithRefreshToken(boolean refreshToken, String url);

    void showSessionExpiredDialog();

    void applyConsentScript();

    void openUrl(String url);

    void openInBrowser(String url);

    void showRetryDialog(Runnable runnable);

    void shareLink();

    void finish();

    void showError(Runnable runnable);
}
