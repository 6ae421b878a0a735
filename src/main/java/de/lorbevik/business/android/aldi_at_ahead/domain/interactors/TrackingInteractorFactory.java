/*
 * Builds TrackingInteractor instances from six javax.inject.Provider fields. get() calls each
 * provider once per call and passes the values to newInstance, so every call yields a new
 * TrackingInteractor. newInstance builds one directly from ready dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.account.SecondFlagGateway;
import app.messaging.SchedulerProvider;
import app.pageconfig.PageConfiguration;
import io.reactivex.disposables.CompositeDisposable;
import app.usecase.version.CartSyncUseCase;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import javax.inject.Provider;

/**
 * Declared final, so get() and newInstance cannot be overridden.
 */
public final class TrackingInteractorFactory implements Provider<TrackingInteractor> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<CartSyncUseCase> cartSyncUseCaseProvider;

  private final Provider<PageConfiguration> pageConfigurationProvider;

  private final Provider<SecondFlagGateway> secondFlagGatewayProvider;

  private final Provider<ToggleTextMapper> toggleTextMapperProvider;

  public TrackingInteractorFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<CartSyncUseCase> cartSyncUseCaseProvider,
      Provider<PageConfiguration> pageConfigurationProvider,
      Provider<SecondFlagGateway> secondFlagGatewayProvider,
      Provider<ToggleTextMapper> toggleTextMapperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.cartSyncUseCaseProvider = cartSyncUseCaseProvider;
    this.pageConfigurationProvider = pageConfigurationProvider;
    this.secondFlagGatewayProvider = secondFlagGatewayProvider;
    this.toggleTextMapperProvider = toggleTextMapperProvider;
  }

  @Override
  public TrackingInteractor get() {
    // Provider order follows TrackingInteractor's constructor. All six types differ, so a
    // misordered argument fails to compile.
    return newInstance(schedulerProvider.get(), disposablesProvider.get(), cartSyncUseCaseProvider.get(), pageConfigurationProvider.get(), secondFlagGatewayProvider.get(), toggleTextMapperProvider.get());
  }

  /**
   * A pure pass-through with no null checks on any argument.
   */
  public static TrackingInteractor newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, CartSyncUseCase cartSyncUseCase,
      PageConfiguration pageConfiguration, SecondFlagGateway secondFlagGateway,
      ToggleTextMapper toggleTextMapper) {
    return new TrackingInteractor(schedulerProvider, disposables, cartSyncUseCase, pageConfiguration, secondFlagGateway, toggleTextMapper);
  }
}
