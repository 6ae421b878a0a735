/*
 * Builds a CheckoutInteractor2 by passing its eight dependencies straight to that class's public
 * constructor in the same order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.usecase2.RefreshUseCase;
import app.usecase2.FullSyncUseCase;
import app.account.AuthUseCase;
import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartUseCase;


public final class CheckoutInteractorFactory2 {
    public static CheckoutInteractor2 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, GetCartUseCase getCartUseCase, RefreshUseCase refreshUseCase, AuthUseCase authUseCase, FullSyncUseCase fullSyncUseCase, GetConfigSettingsUseCase getConfigSettingsUseCase, LanguageSelectionUseCase languageSelectionUseCase) {
        // The GetConfigSettingsUseCase is the one constructor parameter without @NonNull, and this
        // factory checks none of them.
        return new CheckoutInteractor2(schedulerProvider, disposables, getCartUseCase, refreshUseCase, authUseCase, fullSyncUseCase, getConfigSettingsUseCase, languageSelectionUseCase);
    }
}
