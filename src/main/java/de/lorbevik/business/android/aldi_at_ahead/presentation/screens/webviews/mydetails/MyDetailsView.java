/*
 * Lists the screen operations MyDetailsPresenter calls: dialogs that carry a callback, URL
 * loading, finishing with or without a result, and opening the entry screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface MyDetailsView extends BaseView {

  void showRefreshDialog(Runnable action);

  void showRetryDialog(Runnable action);

  void showCartBlocked();

  void loadUrl(String url);

  void setResultAndFinish(boolean success);

  void finish();

  void openEntryScreen();
}
