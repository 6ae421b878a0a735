/*
 * Extends the wishlist interactor with app-configuration lookup, my-list search suggestions and
 * guest my-list saving, and fills in the rate-app and language behaviour that the base class
 * leaves to subclasses. Constructor arguments land in private vals, except
 * retrieveSelectedLanguageUseCase. The init block stores that one in the inherited lateinit
 * property so getLabel can read it. clearState and getRateAppTime are overridden to use this
 * class's own rateAppTimestamp and appTimeStamp vals instead of the inherited lateinit properties.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.config.usecases.ConfigUpdateTimeUseCase
import app.config.usecases.ConfigDataUseCase
import app.config.AppConfiguration
import facet.FacetItem
import app.messaging.SchedulerProvider
import app.mylist.model.MyListSuggestion
import app.mylist.model.ValuePair
import app.search.usecase.MyListSuggestionsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveToMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller
import javax.inject.Inject

class WishListInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    retriveAppConfiguration: ConfigDataUseCase,
    getMyListProductSearchSuggestions: MyListSuggestionsUseCase,
    disposables: io.reactivex.disposables.CompositeDisposable,
    updateCartEntry: UpdateCartItemUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    updateGuestMyListUseCase: SaveToMyListUseCase,
    isWishListWithInGuestLimitUseCase: GuestWishlistCounterUseCase,
    appUpdateTimeStamp: LongConfigFetcher,
    rateAppTimestamp: ConfigUpdateTimeUseCase,
    appTimeStamp: LongConfigPoller,
    getGuestMyListOfflineUseCase: FetchMyListUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase
) : BaseWishListInteractor(
    schedulerProvider,
    disposables,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
) {

    init {
        // Must run before getLabel is called, because the inherited property is lateinit and
        // reading it unset throws UninitializedPropertyAccessException.
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    fun fetchAppConfiguration(
        data: String,
        onSuccess: Consumer<AppConfiguration>,
        onError: Consumer<Throwable?>
    ) {
        return subscribeWithParam(appConfiguration, data, onSuccess, onError)
    }

    private val appConfiguration = retriveAppConfiguration

    private val productSearchSuggestions = getMyListProductSearchSuggestions

    fun <T> searchMyListProductSuggestions(
        requestModel: ValuePair,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable?>,
        transformation: Function<List<MyListSuggestion>?, List<T>>
    ) {
        // The transformation is given a possibly null suggestion list and must return the List<T>
        // that onSuccess receives.
        return subscribeWithParamMapped(
            productSearchSuggestions,
            requestModel,
            onSuccess,
            onError,
            transformation
        )
    }

    private val guestMyListUpdate = updateGuestMyListUseCase

    fun updateGuestMyList(viewModel: FacetItem, onSuccess: io.reactivex.functions.Action, onError: Consumer<Throwable?>) {
        // Success is signalled through an Action that carries no value, so onSuccess only learns
        // that the save use case succeeded.
        return subscribeSingle(guestMyListUpdate, viewModel, onSuccess, onError)
    }

    override fun clearState() {
        // Refers to the private val below, not the inherited resetRateAppTimestamp; unlike the
        // base version it does not call blockingGet, so the caller does not wait on the result.
        rateAppTimestamp.execute()
    }

    override fun getRateAppTime(): Long {
        // Narrows the base Long? return type to Long and reads from the appTimeStamp poller rather
        // than the inherited getRateAppTimeStamp.
        return appTimeStamp.execute().blockingGet()
    }

    override fun getLabel(): String {
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }

    private val appUpdateTimeStamp = appUpdateTimeStamp

    private val rateAppTimestamp = rateAppTimestamp

    private val appTimeStamp = appTimeStamp

}
