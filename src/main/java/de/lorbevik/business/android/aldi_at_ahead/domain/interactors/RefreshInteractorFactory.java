/*
 * Builds a RegistrationInteractor by forwarding ten arguments, unchanged and in parameter order,
 * and returns a new instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CreateUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

import io.reactivex.disposables.CompositeDisposable;


import app.config.usecases.ConfigRefreshUseCase;

import settings.AppSettings;

import app.messaging.SchedulerProvider;

public final class RefreshInteractorFactory {
  /**
   * The ConfigUpdateTimeUseCase and LongConfigPoller arrive as updateHasVisitedOnBoarding and
   * shouldOnBoardingDisplay, while MyListInteractorFactory passes the same types as
   * resetRateAppTimestamp and rateAppTimeStamp. In every case, only the types decide where they
   * land.
   */
  public static RegistrationInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, CreateUserUseCase createUserUseCase,
      AppSettings appSettings, ConfigRefreshUseCase clock, ConfigDataUseCase detailUseCase,
      LongConfigFetcher longConfigFetcher, ConfigUpdateTimeUseCase updateHasVisitedOnBoarding,
      LongConfigPoller shouldOnBoardingDisplay,
      LanguageSelectionUseCase retrieveSelectedLanguage) {
    return new RegistrationInteractor(schedulerProvider, disposableContainer, createUserUseCase, appSettings, clock, detailUseCase, longConfigFetcher, updateHasVisitedOnBoarding, shouldOnBoardingDisplay, retrieveSelectedLanguage);
  }
}
