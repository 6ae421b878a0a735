/*
 * Builds AccountInteractor instances from one javax.inject.Provider per constructor dependency.
 * The constructor only stores the fifteen providers and resolves nothing. get() asks every
 * provider for a value once per call and passes the results to newInstance, so each get() yields a
 * new AccountInteractor. newInstance lets code that already holds the dependencies build one
 * without providers. Because it sits in the same package, it can reach the interactor's
 * package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.account.AuthUseCase;
import authusecase.ItemRequestHandler;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigRefreshUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigStringUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreStringUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateSettingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase;

import javax.inject.Provider;

/**
 * Declared final, so neither get() nor newInstance can be overridden to wire the interactor
 * another way.
 */
public final class AccountInteractorFactory implements Provider<AccountInteractor> {
  /**
   * Named like the constructor argument, but it holds a Provider of SchedulerProvider rather than
   * the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<GetConfigSettingsUseCase> getConfigSettingsUseCaseProvider;

  private final Provider<UpdateSettingUseCase> updateSettingUseCaseProvider;

  private final Provider<ItemRequestHandler> itemRequestHandlerProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<ConfigRefreshUseCase> configRefreshUseCaseProvider;

  private final Provider<SyncDataUseCase> syncDataUseCaseProvider;

  private final Provider<StoreStringUseCase> storeStringUseCaseProvider;

  private final Provider<CartNotEmptyUseCase> cartNotEmptyUseCaseProvider;

  private final Provider<ConfigDataUseCase> configDataUseCaseProvider;

  private final Provider<GetMyListUseCase> getMyListUseCaseProvider;

  private final Provider<MergeMyListUseCase> mergeMyListUseCaseProvider;

  private final Provider<GetConfigStringUseCase> getConfigStringUseCaseProvider;

  /**
   * Stores providers without calling them or checking for null. A null provider only fails later,
   * when get() calls it and throws a NullPointerException.
   */
  public AccountInteractorFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<GetConfigSettingsUseCase> getConfigSettingsUseCaseProvider,
      Provider<UpdateSettingUseCase> updateSettingUseCaseProvider,
      Provider<ItemRequestHandler> itemRequestHandlerProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<ConfigRefreshUseCase> configRefreshUseCaseProvider,
      Provider<SyncDataUseCase> syncDataUseCaseProvider,
      Provider<StoreStringUseCase> storeStringUseCaseProvider,
      Provider<CartNotEmptyUseCase> cartNotEmptyUseCaseProvider,
      Provider<ConfigDataUseCase> configDataUseCaseProvider,
      Provider<GetMyListUseCase> getMyListUseCaseProvider,
      Provider<MergeMyListUseCase> mergeMyListUseCaseProvider,
      Provider<GetConfigStringUseCase> getConfigStringUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.getConfigSettingsUseCaseProvider = getConfigSettingsUseCaseProvider;
    this.updateSettingUseCaseProvider = updateSettingUseCaseProvider;
    this.itemRequestHandlerProvider = itemRequestHandlerProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.configRefreshUseCaseProvider = configRefreshUseCaseProvider;
    this.syncDataUseCaseProvider = syncDataUseCaseProvider;
    this.storeStringUseCaseProvider = storeStringUseCaseProvider;
    this.cartNotEmptyUseCaseProvider = cartNotEmptyUseCaseProvider;
    this.configDataUseCaseProvider = configDataUseCaseProvider;
    this.getMyListUseCaseProvider = getMyListUseCaseProvider;
    this.mergeMyListUseCaseProvider = mergeMyListUseCaseProvider;
    this.getConfigStringUseCaseProvider = getConfigStringUseCaseProvider;
  }

  @Override
  public AccountInteractor get() {
    // The provider order must match newInstance's parameters, which follow AccountInteractor's
    // constructor. Every type is distinct, so a misordered argument fails to compile instead of
    // wiring the wrong collaborator. Whether two get() calls share a dependency instance is
    // decided by each provider, not here.
    return newInstance(schedulerProvider.get(), disposablesProvider.get(), getConfigSettingsUseCaseProvider.get(), updateSettingUseCaseProvider.get(), itemRequestHandlerProvider.get(), loginUseCaseProvider.get(), authUseCaseProvider.get(), configRefreshUseCaseProvider.get(), syncDataUseCaseProvider.get(), storeStringUseCaseProvider.get(), cartNotEmptyUseCaseProvider.get(), configDataUseCaseProvider.get(), getMyListUseCaseProvider.get(), mergeMyListUseCaseProvider.get(), getConfigStringUseCaseProvider.get());
  }

  public static AccountInteractor newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, GetConfigSettingsUseCase getConfigSettingsUseCase,
      UpdateSettingUseCase updateSettingUseCase, ItemRequestHandler itemRequestHandler,
      LoginUseCase loginUseCase, AuthUseCase authUseCase,
      ConfigRefreshUseCase configRefreshUseCase, SyncDataUseCase syncDataUseCase,
      StoreStringUseCase storeStringUseCase, CartNotEmptyUseCase cartNotEmptyUseCase,
      ConfigDataUseCase configDataUseCase, GetMyListUseCase getMyListUseCase,
      MergeMyListUseCase mergeMyListUseCase, GetConfigStringUseCase getConfigStringUseCase) {
    // Argument order mirrors the constructor exactly, including ItemRequestHandler in fifth place
    // between the settings and login use cases.
    return new AccountInteractor(schedulerProvider, disposables, getConfigSettingsUseCase, updateSettingUseCase, itemRequestHandler, loginUseCase, authUseCase, configRefreshUseCase, syncDataUseCase, storeStringUseCase, cartNotEmptyUseCase, configDataUseCase, getMyListUseCase, mergeMyListUseCase, getConfigStringUseCase);
  }
}
