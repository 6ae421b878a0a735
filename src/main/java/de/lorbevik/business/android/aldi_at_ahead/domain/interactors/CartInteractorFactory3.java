/*
 * Builds a TrackingInteractor2 by forwarding its six arguments, in the same order, to that class's
 * constructor. The ThirdFlagGateway arrives as accountTracker, and the ToggleTextMapper is passed
 * last.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.usecase.version.CartSyncUseCase;
import app.pageconfig.PageConfiguration;
import app.account.ThirdFlagGateway;
import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;


public final class CartInteractorFactory3 {
    public static TrackingInteractor2 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, CartSyncUseCase cartSyncUseCase, PageConfiguration pageConfiguration, ThirdFlagGateway accountTracker, ToggleTextMapper toggleTextMapper) {
        return new TrackingInteractor2(schedulerProvider, disposables, cartSyncUseCase, pageConfiguration, accountTracker, toggleTextMapper);
    }
}
