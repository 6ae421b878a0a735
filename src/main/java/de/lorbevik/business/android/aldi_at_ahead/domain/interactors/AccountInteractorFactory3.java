/*
 * Builds an AccountInteractor3 outside injection by passing all eight arguments straight to its
 * constructor. It adds no defaults or checks, so the result is wired exactly as the caller
 * supplies it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;


import app.account.FirstFlagGateway;
import app.account.SecondFlagGateway;
import app.account.UserDataLoader;
import app.account.ThirdFlagGateway;
import app.config.usecases.ConfigDataUseCase;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase;

public final class AccountInteractorFactory3 {
  /**
   * Names differ from types here. storeLocatorService fills userDataLoader, and
   * loginPreferenceGateway fills secondFlagGateway. Wire by type.
   */
  public static AccountInteractor3 create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, GetAuthStateUseCase getAuthStateUseCase,
      UserDataLoader storeLocatorService, ConfigDataUseCase fetchUseCase,
      ThirdFlagGateway sliderPopupPreferenceService, SecondFlagGateway loginPreferenceGateway,
      FirstFlagGateway websiteConsentService) {
    // The arguments are positional, and their order must track the AccountInteractor3 constructor.
    // Each call returns a new instance and caches nothing.
    return new AccountInteractor3(schedulerProvider, disposables, getAuthStateUseCase, storeLocatorService, fetchUseCase, sliderPopupPreferenceService, loginPreferenceGateway, websiteConsentService);
  }
}
