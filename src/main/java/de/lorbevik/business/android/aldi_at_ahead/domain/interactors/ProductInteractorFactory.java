package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ListingItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoadListsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductGroupMapper;

import javax.inject.Provider;

/**
 * Supplies ProductInteractor. Each get() constructs a new interactor from fifteen providers and
 * keeps no reference to it, so sharing one instance is left to the caller.
 */
public final class ProductInteractorFactory implements Provider<ProductInteractor> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider;

  private final Provider<UpdateListItemUseCase> updateListItemUseCaseProvider;

  private final Provider<LoadListsUseCase> loadListsUseCaseProvider;

  private final Provider<ProductGroupMapper> productGroupMapperProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<ConfigDataUseCase> configDataUseCaseProvider;

  /**
   * The two timestamp providers and configUpdateTimeUseCaseProvider end up in inherited fields of
   * the interactor, not in fields ProductInteractor declares.
   */
  private final Provider<LongConfigFetcher> longConfigFetcherProvider;

  private final Provider<ConfigUpdateTimeUseCase> configUpdateTimeUseCaseProvider;

  private final Provider<LongConfigPoller> longConfigPollerProvider;

  private final Provider<LanguageSelectionUseCase> languageSelectionUseCaseProvider;

  private final Provider<GuestWishlistCounterUseCase> guestWishlistCounterUseCaseProvider;

  private final Provider<FetchMyListUseCase> fetchMyListUseCaseProvider;

  private final Provider<ListingItemsUseCase> listingItemsUseCaseProvider;

  /**
   * Stores the providers exactly as given. None is queried until get(), so building the factory
   * has no side effects on the dependencies.
   */
  public ProductInteractorFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider,
      Provider<UpdateListItemUseCase> updateListItemUseCaseProvider,
      Provider<LoadListsUseCase> loadListsUseCaseProvider,
      Provider<ProductGroupMapper> productGroupMapperProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<ConfigDataUseCase> configDataUseCaseProvider,
      Provider<LongConfigFetcher> longConfigFetcherProvider,
      Provider<ConfigUpdateTimeUseCase> configUpdateTimeUseCaseProvider,
      Provider<LongConfigPoller> longConfigPollerProvider,
      Provider<LanguageSelectionUseCase> languageSelectionUseCaseProvider,
      Provider<GuestWishlistCounterUseCase> guestWishlistCounterUseCaseProvider,
      Provider<FetchMyListUseCase> fetchMyListUseCaseProvider,
      Provider<ListingItemsUseCase> listingItemsUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.updateCartItemUseCaseProvider = updateCartItemUseCaseProvider;
    this.updateListItemUseCaseProvider = updateListItemUseCaseProvider;
    this.loadListsUseCaseProvider = loadListsUseCaseProvider;
    this.productGroupMapperProvider = productGroupMapperProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.configDataUseCaseProvider = configDataUseCaseProvider;
    this.longConfigFetcherProvider = longConfigFetcherProvider;
    this.configUpdateTimeUseCaseProvider = configUpdateTimeUseCaseProvider;
    this.longConfigPollerProvider = longConfigPollerProvider;
    this.languageSelectionUseCaseProvider = languageSelectionUseCaseProvider;
    this.guestWishlistCounterUseCaseProvider = guestWishlistCounterUseCaseProvider;
    this.fetchMyListUseCaseProvider = fetchMyListUseCaseProvider;
    this.listingItemsUseCaseProvider = listingItemsUseCaseProvider;
  }

  /**
   * Pulls one value per provider on every call, in ProductInteractor constructor order. Whether
   * two interactors share a use case depends on the scope of the provider behind it.
   */
  @Override
  public ProductInteractor get() {
    return newInstance(schedulerProvider.get(), disposablesProvider.get(), updateCartItemUseCaseProvider.get(), updateListItemUseCaseProvider.get(), loadListsUseCaseProvider.get(), productGroupMapperProvider.get(), getConfigUseCaseProvider.get(), configDataUseCaseProvider.get(), longConfigFetcherProvider.get(), configUpdateTimeUseCaseProvider.get(), longConfigPollerProvider.get(), languageSelectionUseCaseProvider.get(), guestWishlistCounterUseCaseProvider.get(), fetchMyListUseCaseProvider.get(), listingItemsUseCaseProvider.get());
  }

  /**
   * Static so that callers holding concrete dependencies can skip the providers. Every parameter
   * type is distinct, so a reordering against the constructor fails to compile instead of
   * miswiring.
   */
  public static ProductInteractor newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, UpdateCartItemUseCase updateCartItemUseCase,
      UpdateListItemUseCase updateListItemUseCase, LoadListsUseCase loadListsUseCase,
      ProductGroupMapper productGroupMapper, GetConfigUseCase getConfigUseCase,
      ConfigDataUseCase configDataUseCase, LongConfigFetcher longConfigFetcher,
      ConfigUpdateTimeUseCase configUpdateTimeUseCase, LongConfigPoller longConfigPoller,
      LanguageSelectionUseCase languageSelectionUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase,
      FetchMyListUseCase fetchMyListUseCase, ListingItemsUseCase listingItemsUseCase) {
    return new ProductInteractor(schedulerProvider, disposables, updateCartItemUseCase, updateListItemUseCase, loadListsUseCase, productGroupMapper, getConfigUseCase, configDataUseCase, longConfigFetcher, configUpdateTimeUseCase, longConfigPoller, languageSelectionUseCase, guestWishlistCounterUseCase, fetchMyListUseCase, listingItemsUseCase);
  }
}
