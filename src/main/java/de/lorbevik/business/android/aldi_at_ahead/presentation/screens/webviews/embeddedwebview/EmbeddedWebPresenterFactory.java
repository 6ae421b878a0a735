package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import javax.inject.Provider;

public final class EmbeddedWebPresenterFactory implements Provider {
  /**
   * Each call builds a new presenter from the given view and interactor.
   */
  public static EmbeddedWebPresenter create(EmbeddedWebView view, EmbeddedWebViewInteractor interactor) {
    return new EmbeddedWebPresenter(view, interactor);
  }
}
