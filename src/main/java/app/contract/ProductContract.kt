package app.contract

import functions.Action
import functions.Consumer2
import functions.Transformation
import app.config.AppConfiguration
import app.config.ConfigResponse
import app.mylist.model.AddToBasketResult
import app.mylist.model.ProductEntryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel
import models.CartUpdateModel
import basket.AddToBasketRequest

/**
 * Extends AppStateContract, so implementations must also provide every session, store and
 * connectivity operation from it.
 */
interface ProductContract : AppStateContract {

    /**
     * onFinished is a separate Action from onSuccess and onError.
     */
    fun loadProductInfo(request: AddToBasketRequest, onSuccess: Consumer2<CartUpdateModel>, onError: Consumer2<Throwable>, onFinished: Action)

    fun loadCategory(count: Int, onSuccess: Consumer2<AddToBasketResult>, onError: Consumer2<Throwable>)

    fun loadBanner(onSuccess: Consumer2<ConfigResponse>, onError: Consumer2<Throwable>)

    fun getLabel(): String

    fun loadSettings(onSuccess: Consumer2<AppConfiguration>, onError: Consumer2<Throwable>)

    fun getDurationStart(): Long

    /**
     * Reports only through onStart, onError and onComplete; no loaded result is handed back
     * through this call.
     */
    fun loadListing(region: String, languageCode: String, skipFilter: Boolean, request: ProductListingBase, onStart: Action, onError: Consumer2<Throwable>, onComplete: Action)

    fun getDurationEnd(): Long

    fun submitItem(item: WishListItems, onSuccess: Action, onError: Consumer2<Throwable>)

    /**
     * The mapper turns the raw String-to-String map into the caller's Outcome type before
     * onSuccess receives it.
     */
    fun <Outcome> loadMapped(onSuccess: Consumer2<Outcome>, onError: Consumer2<Throwable>, mapper: Transformation<Map<String, String>, Outcome>)

    fun clearState()

    fun loadOffers(onSuccess: Consumer2<AppConfiguration>, onError: Consumer2<Throwable>)

    fun loadShoppingList(showCheck: Boolean, onSuccess: Consumer2<List<ProductEntryModel>>, onError: Consumer2<Throwable>)

    fun loadFilter(request: ProductRequestViewModel, onSuccess: Consumer2<ProductRequestViewModel>, onError: Consumer2<Throwable>)

    fun loadMabe(config: ProductListParameter, onSuccess: Consumer2<ProductListViewModel>, onError: Consumer2<Throwable>)
}
