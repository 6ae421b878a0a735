/*
 * Builds CartInteractor instances from one javax.inject.Provider per constructor dependency. The
 * constructor stores the fifteen providers without calling any of them. get() calls each provider
 * once and passes the values to newInstance, so every get() produces a separate CartInteractor.
 * newInstance constructs one from ready dependencies and, being in the same package, can use the
 * interactor's package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CatalogUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.AddItemsToWishlistUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

import javax.inject.Provider;

/**
 * Declared final, so the wiring in get() and newInstance cannot be replaced by a subclass.
 */
public final class CartInteractorFactory implements Provider<CartInteractor> {
  /**
   * Holds a Provider of SchedulerProvider, despite sharing the constructor argument's name.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * The value this yields is passed by CartInteractor straight to BaseWishListInteractor and is
   * not stored in CartInteractor itself.
   */
  private final Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider;

  private final Provider<UpdateListItemUseCase> updateListItemUseCaseProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  /**
   * Its value is passed into CartInteractor and stored in the favouritesUseCase field there.
   */
  private final Provider<GetFavouritesUseCase> favouritesUseCaseProvider;

  private final Provider<WishlistOfflineSaveUseCase> wishlistOfflineSaveUseCaseProvider;

  private final Provider<ConfigDataUseCase> configDataUseCaseProvider;

  private final Provider<LongConfigFetcher> longConfigFetcherProvider;

  private final Provider<ConfigUpdateTimeUseCase> configUpdateTimeUseCaseProvider;

  private final Provider<LongConfigPoller> longConfigPollerProvider;

  /**
   * CartInteractor stores this value in the inherited retrieveSelectedLanguageUseCase field, not
   * in a field of its own.
   */
  private final Provider<LanguageSelectionUseCase> languageSelectionUseCaseProvider;

  private final Provider<GuestWishlistCounterUseCase> guestWishlistCounterUseCaseProvider;

  private final Provider<FetchMyListUseCase> fetchMyListUseCaseProvider;

  private final Provider<AddItemsToWishlistUseCase> addItemsToWishlistUseCaseProvider;

  /**
   * Only stores the providers, with no null checks; a null provider throws a NullPointerException
   * from get(), not from here.
   */
  public CartInteractorFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider,
      Provider<UpdateListItemUseCase> updateListItemUseCaseProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<GetFavouritesUseCase> favouritesUseCaseProvider,
      Provider<WishlistOfflineSaveUseCase> wishlistOfflineSaveUseCaseProvider,
      Provider<ConfigDataUseCase> configDataUseCaseProvider,
      Provider<LongConfigFetcher> longConfigFetcherProvider,
      Provider<ConfigUpdateTimeUseCase> configUpdateTimeUseCaseProvider,
      Provider<LongConfigPoller> longConfigPollerProvider,
      Provider<LanguageSelectionUseCase> languageSelectionUseCaseProvider,
      Provider<GuestWishlistCounterUseCase> guestWishlistCounterUseCaseProvider,
      Provider<FetchMyListUseCase> fetchMyListUseCaseProvider,
      Provider<AddItemsToWishlistUseCase> addItemsToWishlistUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.updateCartItemUseCaseProvider = updateCartItemUseCaseProvider;
    this.updateListItemUseCaseProvider = updateListItemUseCaseProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.favouritesUseCaseProvider = favouritesUseCaseProvider;
    this.wishlistOfflineSaveUseCaseProvider = wishlistOfflineSaveUseCaseProvider;
    this.configDataUseCaseProvider = configDataUseCaseProvider;
    this.longConfigFetcherProvider = longConfigFetcherProvider;
    this.configUpdateTimeUseCaseProvider = configUpdateTimeUseCaseProvider;
    this.longConfigPollerProvider = longConfigPollerProvider;
    this.languageSelectionUseCaseProvider = languageSelectionUseCaseProvider;
    this.guestWishlistCounterUseCaseProvider = guestWishlistCounterUseCaseProvider;
    this.fetchMyListUseCaseProvider = fetchMyListUseCaseProvider;
    this.addItemsToWishlistUseCaseProvider = addItemsToWishlistUseCaseProvider;
  }

  @Override
  public CartInteractor get() {
    // The provider order must match newInstance's parameters, which follow CartInteractor's
    // constructor. All fifteen types differ, so a misplaced argument is a compile error rather
    // than a silent miswiring. Whether repeated calls share instances depends on each provider.
    return newInstance(schedulerProvider.get(), disposablesProvider.get(), updateCartItemUseCaseProvider.get(), updateListItemUseCaseProvider.get(), catalogUseCaseProvider.get(), favouritesUseCaseProvider.get(), wishlistOfflineSaveUseCaseProvider.get(), configDataUseCaseProvider.get(), longConfigFetcherProvider.get(), configUpdateTimeUseCaseProvider.get(), longConfigPollerProvider.get(), languageSelectionUseCaseProvider.get(), guestWishlistCounterUseCaseProvider.get(), fetchMyListUseCaseProvider.get(), addItemsToWishlistUseCaseProvider.get());
  }

  public static CartInteractor newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, UpdateCartItemUseCase updateCartItemUseCase,
      UpdateListItemUseCase updateListItemUseCase, CatalogUseCase catalogUseCase,
      GetFavouritesUseCase favouritesUseCase,
      WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase, ConfigDataUseCase configDataUseCase,
      LongConfigFetcher longConfigFetcher, ConfigUpdateTimeUseCase configUpdateTimeUseCase,
      LongConfigPoller longConfigPoller, LanguageSelectionUseCase languageSelectionUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase,
      FetchMyListUseCase fetchMyListUseCase, AddItemsToWishlistUseCase addItemsToWishlistUseCase) {
    // Argument order mirrors the CartInteractor constructor, with the two RxJava infrastructure
    // values first and AddItemsToWishlistUseCase last.
    return new CartInteractor(schedulerProvider, disposables, updateCartItemUseCase, updateListItemUseCase, catalogUseCase, favouritesUseCase, wishlistOfflineSaveUseCase, configDataUseCase, longConfigFetcher, configUpdateTimeUseCase, longConfigPoller, languageSelectionUseCase, guestWishlistCounterUseCase, fetchMyListUseCase, addItemsToWishlistUseCase);
  }
}
