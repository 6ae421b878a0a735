/*
 * Builds the interactor from its six dependencies through a static create method that passes them
 * to the constructor in the same order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import app.account.AuthUseCase;

import app.messaging.SchedulerProvider;

import app.usecase2.RefreshUseCase;

import io.reactivex.disposables.CompositeDisposable;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;

import javax.inject.Provider;

public final class EmbeddedWebViewInteractor_Factory {
  /**
   * No instance or provider state is kept; every call creates a new interactor.
   */
  public static EmbeddedWebViewInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, RefreshUseCase tokenUseCase,
      AuthUseCase handshakeUseCase, GetConfigSettingsUseCase redirectUseCase,
      LanguageSelectionUseCase languageUseCase) {
    return new EmbeddedWebViewInteractor(schedulerProvider, disposableContainer, tokenUseCase, handshakeUseCase, redirectUseCase, languageUseCase);
  }
}
