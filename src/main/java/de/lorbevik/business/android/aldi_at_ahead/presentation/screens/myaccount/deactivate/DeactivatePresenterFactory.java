/*
 * Builds a DeactivatePresenter for the injector. get pulls a view and an interactor from their
 * providers on every call, while the static newInstance lets callers pass them in directly.
 * Sharing the presenter's package lets it reach the protected constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthInteractor;

public final class DeactivatePresenterFactory implements Provider {
  private final Provider<DeactivateView> viewProvider;

  private final Provider<AuthInteractor> interactorProvider;

  public DeactivatePresenterFactory(Provider<DeactivateView> viewProvider,
      Provider<AuthInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DeactivatePresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static DeactivatePresenter newInstance(DeactivateView view, AuthInteractor interactor) {
    return new DeactivatePresenter(view, interactor);
  }
}
