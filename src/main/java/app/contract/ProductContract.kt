/*
 * Extends AppStateContract with loaders for product info, categories, banners, settings, offers,
 * listings, shopping lists, filters and mabe data. Every callback-taking method here also takes a
 * Consumer<Throwable> for errors. Results come back through those callbacks rather than return
 * values. The exceptions are getLabel, readRateAppTime and readAppUpdateTime, which return
 * directly, and clearState, which takes no callbacks.
 */
package app.contract

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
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
import request.AddToBasketRequest

interface ProductContract : AppStateContract {

    fun loadProductInfo(request: AddToBasketRequest, onSuccess: Consumer<CartUpdateModel>, onError: Consumer<Throwable>, onFinished: Action)

    fun loadCategory(count: Int, onSuccess: Consumer<AddToBasketResult>, onError: Consumer<Throwable>)

    fun loadBanner(onSuccess: Consumer<ConfigResponse>, onError: Consumer<Throwable>)

    fun getLabel(): String

    fun loadSettings(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>)

    fun readRateAppTime(): Long

    /**
     * Unlike the other loaders, this takes no result Consumer, only onStart, onError and
     * onComplete; request may be null.
     */
    fun loadListing(region: String, languageCode: String, skipFilter: Boolean, request: ProductListingBase?, onStart: Action, onError: Consumer<Throwable>, onComplete: Action)

    fun readAppUpdateTime(): Long

    fun submitItem(item: WishListItems, onSuccess: Action, onError: Consumer<Throwable>)

    /**
     * The caller's mapper converts a Map<String, String> into the generic Outcome type that
     * onSuccess is typed to receive.
     */
    fun <Outcome> loadMapped(onSuccess: Consumer<Outcome>, onError: Consumer<Throwable>, mapper: Function<Map<String, String>, Outcome>)

    fun clearState()

    fun loadOffers(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>)

    fun loadShoppingList(showCheck: Boolean, onSuccess: Consumer<List<ProductEntryModel>>, onError: Consumer<Throwable>)

    fun loadFilter(request: ProductRequestViewModel, onSuccess: Consumer<ProductRequestViewModel>, onError: Consumer<Throwable>)

    fun loadMabe(config: ProductListParameter, onSuccess: Consumer<ProductListViewModel>, onError: Consumer<Throwable>)
}
