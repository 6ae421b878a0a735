/*
 * Creates PasswordConfirmationPresenter instances for the injector. get takes a fresh view and
 * interactor from the providers on each call, while the static newInstance takes them directly.
 * Sharing the presenter's package lets it reach the protected constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthInteractor;

public final class PasswordConfirmationPresenterFactory implements Provider {
  private final Provider<PasswordConfirmationView> viewProvider;

  private final Provider<AuthInteractor> interactorProvider;

  public PasswordConfirmationPresenterFactory(Provider<PasswordConfirmationView> viewProvider,
      Provider<AuthInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PasswordConfirmationPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static PasswordConfirmationPresenter newInstance(PasswordConfirmationView view,
      AuthInteractor interactor) {
    return new PasswordConfirmationPresenter(view, interactor);
  }
}
