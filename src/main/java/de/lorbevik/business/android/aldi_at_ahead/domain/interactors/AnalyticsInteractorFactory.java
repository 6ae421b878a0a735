/*
 * Builds an AnalyticsInteractor outside injection, forwarding its six arguments unchanged and in
 * constructor order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;


import app.account.FirstFlagGateway;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.usecase.version.CartSyncUseCase;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import app.pageconfig.PageConfiguration;

public final class AnalyticsInteractorFactory {
  public static AnalyticsInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, CartSyncUseCase settingsProvider, PageConfiguration repository,
      FirstFlagGateway preferenceUpdater, ToggleTextMapper analyticsMapper) {
    // Each call returns a new instance. Instances built with the same CompositeDisposable or
    // scheduler provider share those objects.
    return new AnalyticsInteractor(schedulerProvider, disposables, settingsProvider, repository, preferenceUpdater, analyticsMapper);
  }
}
