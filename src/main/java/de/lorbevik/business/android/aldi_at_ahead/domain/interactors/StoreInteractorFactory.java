/*
 * Builds a ConfigurationInteractor by forwarding nine arguments, unchanged and in parameter order,
 * and returns a new instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.usecases.AppVersionUseCase;
import app.config.usecases.ConfigRefreshUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetLanguageUseCase;

import app.domain.usecase.DeliveryAndReturnsUpdate;

import io.reactivex.disposables.CompositeDisposable;


import app.messaging.SchedulerProvider;

public final class StoreInteractorFactory {
  /**
   * The ConfigurationSaveUseCase arrives as languageListUseCase and the LanguageListUseCase as
   * languageConfiguration. By position they are the sixth and ninth constructor arguments, with
   * the AppVersionUseCase passed seventh as getApplicationVersion.
   */
  public static ConfigurationInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, ConfigRefreshUseCase clock,
      LanguageSelectionUseCase retrieveSelectedLanguage, SetLanguageUseCase setLanguageUseCase,
      ConfigurationSaveUseCase languageListUseCase, AppVersionUseCase getApplicationVersion,
      DeliveryAndReturnsUpdate deliveryAndReturnsUpdate, LanguageListUseCase languageConfiguration) {
    return new ConfigurationInteractor(schedulerProvider, disposableContainer, clock, retrieveSelectedLanguage, setLanguageUseCase, languageListUseCase, getApplicationVersion, deliveryAndReturnsUpdate, languageConfiguration);
  }
}
