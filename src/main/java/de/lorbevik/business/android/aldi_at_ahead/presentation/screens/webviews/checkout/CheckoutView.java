/*
 * Declares the screen actions the checkout presenter asks of its web activity, from loading URLs
 * and showing dialogs to finishing with a result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * Operations the presenter triggers. It always invokes them through withView.
 */
public interface CheckoutView extends BaseView {

    void finishWithResult(boolean success);

    void loadUrl(String url);

    void showCheckoutDialog(Runnable retry);

    void navigateToEntry();

    void showMessage(String url);

    void showCartBlocked();

    void openExternalUrl(String url);

    void showRetryDialog(Runnable cancel);
}
