/*
 * Interactor for the favourite-recipes screen, built on BaseWishListInteractor. It passes the base
 * class the wishlist, cart and guest-limit use cases and keeps two of its own, for favourite
 * recipes and the app configuration. Screens call fetchFavouriteRecipes or loadAppConfiguration
 * with success and error consumers. Those methods hand the use case, its parameter and the
 * consumers to the base class subscription helpers.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import banner.BannerItem
import app.config.AppConfiguration
import app.config.usecases.ConfigDataUseCase
import app.messaging.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.RecipeFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase
import javax.inject.Inject

class FavouriteRecipesInteractor @Inject constructor(
    updateFavouriteUseCase: UpdateListItemUseCase,
    updateCartEntry: UpdateCartItemUseCase,
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private var getFavouriteRecipesUseCase: RecipeFavouritesUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
    private var retrieveAppConfiguration: ConfigDataUseCase,
    isWishListWithInGuestLimitUseCase: GuestWishlistCounterUseCase,
    getGuestMyListOfflineUseCase: FetchMyListUseCase,
) : BaseWishListInteractor(
    schedulerProvider = schedulerProvider,
    disposables = disposables,
    updateCartEntry = updateCartEntry,
    updateFavouriteUseCase = updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase = isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase = getGuestMyListOfflineUseCase

) {

    init {
        // The language use case is not a base-constructor argument, so it is assigned to the
        // inherited property here. getLabel reads that property and depends on this assignment
        // having run.
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    override fun getLabel(): String {
        // blockingGet holds the calling thread until the language use case emits, and rethrows its
        // error if it fails.
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }

    fun <T> fetchFavouriteRecipes(refresh: Boolean, transformation: Function<List<BannerItem>, List<T>>, onSuccess: Consumer<List<T>>, onError: Consumer<Throwable>) {
        subscribeWithParamMapped(getFavouriteRecipesUseCase, refresh, onSuccess, onError, transformation)
    }

    fun loadAppConfiguration(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>) =
        subscribeWithParam(retrieveAppConfiguration, "", onSuccess, onError)
}
