/*
 * Supplies EmbeddedWebPresenter instances for dependency injection. Each get call builds a new
 * presenter from fresh view and interactor instances.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import javax.inject.Provider;

public final class EmbeddedWebPresenterFactory implements Provider<EmbeddedWebPresenter> {
  private final Provider<EmbeddedWebView> viewProvider;
  private final Provider<EmbeddedWebViewInteractor> interactorProvider;

  public EmbeddedWebPresenterFactory(Provider<EmbeddedWebView> viewProvider,
      Provider<EmbeddedWebViewInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EmbeddedWebPresenter get() {
    // Both providers are asked on every call, so instances are not cached here.
    return create(viewProvider.get(), interactorProvider.get());
  }

  public static EmbeddedWebPresenter create(EmbeddedWebView view, EmbeddedWebViewInteractor interactor) {
    return new EmbeddedWebPresenter(view, interactor);
  }
}
