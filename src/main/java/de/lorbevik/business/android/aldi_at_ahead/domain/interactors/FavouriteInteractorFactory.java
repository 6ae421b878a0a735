/*
 * Builds FavouriteRecipesInteractor instances from nine javax.inject.Provider fields. The
 * constructor only stores the providers. get() calls each provider once per call and forwards the
 * values to newInstance, which creates a new FavouriteRecipesInteractor every time. Unlike the
 * other factories here, the list-item and cart-item use cases come before the scheduler provider
 * and disposables in every parameter list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.config.usecases.ConfigDataUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.RecipeFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;

import javax.inject.Provider;

/**
 * Declared final, so the wiring in get() and newInstance cannot be changed by a subclass.
 */
public final class FavouriteInteractorFactory implements Provider<FavouriteRecipesInteractor> {
  /**
   * Comes first because this factory's parameter order starts with the list-item use case, not the
   * scheduler provider.
   */
  private final Provider<UpdateListItemUseCase> updateListItemUseCaseProvider;

  private final Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider;

  /**
   * Holds a Provider of SchedulerProvider, despite the name matching the unwrapped type.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<RecipeFavouritesUseCase> recipeFavouritesUseCaseProvider;

  private final Provider<LanguageSelectionUseCase> languageSelectionUseCaseProvider;

  private final Provider<ConfigDataUseCase> configDataUseCaseProvider;

  private final Provider<GuestWishlistCounterUseCase> guestWishlistCounterUseCaseProvider;

  private final Provider<FetchMyListUseCase> fetchMyListUseCaseProvider;

  /**
   * Stores the providers without calling them or checking for null; a null provider throws a
   * NullPointerException only when get() runs.
   */
  public FavouriteInteractorFactory(Provider<UpdateListItemUseCase> updateListItemUseCaseProvider,
      Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<RecipeFavouritesUseCase> recipeFavouritesUseCaseProvider,
      Provider<LanguageSelectionUseCase> languageSelectionUseCaseProvider,
      Provider<ConfigDataUseCase> configDataUseCaseProvider,
      Provider<GuestWishlistCounterUseCase> guestWishlistCounterUseCaseProvider,
      Provider<FetchMyListUseCase> fetchMyListUseCaseProvider) {
    this.updateListItemUseCaseProvider = updateListItemUseCaseProvider;
    this.updateCartItemUseCaseProvider = updateCartItemUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.recipeFavouritesUseCaseProvider = recipeFavouritesUseCaseProvider;
    this.languageSelectionUseCaseProvider = languageSelectionUseCaseProvider;
    this.configDataUseCaseProvider = configDataUseCaseProvider;
    this.guestWishlistCounterUseCaseProvider = guestWishlistCounterUseCaseProvider;
    this.fetchMyListUseCaseProvider = fetchMyListUseCaseProvider;
  }

  @Override
  public FavouriteRecipesInteractor get() {
    // Provider order must line up with newInstance's parameters. All nine types are distinct, so a
    // wrong order fails to compile.
    return newInstance(updateListItemUseCaseProvider.get(), updateCartItemUseCaseProvider.get(), schedulerProvider.get(), disposablesProvider.get(), recipeFavouritesUseCaseProvider.get(), languageSelectionUseCaseProvider.get(), configDataUseCaseProvider.get(), guestWishlistCounterUseCaseProvider.get(), fetchMyListUseCaseProvider.get());
  }

  /**
   * Forwards its arguments unchanged, with no null checks, in the same order it receives them.
   */
  public static FavouriteRecipesInteractor newInstance(UpdateListItemUseCase updateListItemUseCase,
      UpdateCartItemUseCase updateCartItemUseCase, SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, RecipeFavouritesUseCase recipeFavouritesUseCase,
      LanguageSelectionUseCase languageSelectionUseCase, ConfigDataUseCase configDataUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase,
      FetchMyListUseCase fetchMyListUseCase) {
    return new FavouriteRecipesInteractor(updateListItemUseCase, updateCartItemUseCase, schedulerProvider, disposables, recipeFavouritesUseCase, languageSelectionUseCase, configDataUseCase, guestWishlistCounterUseCase, fetchMyListUseCase);
  }
}
