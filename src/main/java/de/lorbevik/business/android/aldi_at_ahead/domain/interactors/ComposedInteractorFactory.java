/*
 * Builds a UserConfigInteractor from a scheduler provider, a disposable container and four use
 * cases, forwarding them unchanged in constructor order. The parameter names do not match their
 * types: interactor is a FetchItemsUseCase, loadSessionUseCase is a UserDataLoader,
 * observeCountryCodeChangesUseCase is a GetConfigSettingsUseCase, and getLanguageRequestUseCase is
 * a LanguageSelectionUseCase. Wire by type.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;


import app.account.UserDataLoader;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.usecase2.FetchItemsUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;

public final class ComposedInteractorFactory {
  public static UserConfigInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, FetchItemsUseCase interactor, UserDataLoader loadSessionUseCase,
      GetConfigSettingsUseCase observeCountryCodeChangesUseCase,
      LanguageSelectionUseCase getLanguageRequestUseCase) {
    return new UserConfigInteractor(schedulerProvider, disposables, interactor, loadSessionUseCase, observeCountryCodeChangesUseCase, getLanguageRequestUseCase);
  }
}
