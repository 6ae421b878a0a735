/*
 * Declares the calls a recipe list presenter makes: loading product groups, filters, sort options,
 * configuration and listings, plus reads of two stored times and a label. Loads report through
 * RxJava Consumer and Action callbacks instead of returning streams.
 */
package app.contract

import app.config.AppConfiguration
import app.config.RecipeListResponse
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductGroup
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The interactor of the recipe list screens (RecipeListPresenter); di hands out one implementation
 * per recipe screen.
 */
interface InteractorC : AppStateContract {

    fun loadDetails(productListParameter: ProductListParameter, onNext: Consumer<ProductGroup>, onError: Consumer<Throwable>)

    /**
     * clearState takes no callbacks, so it reports nothing back to the caller.
     */
    fun clearState()

    fun loadCartItems(onNext: Consumer<AppConfiguration>, onError: Consumer<Throwable>)

    fun getRateAppTime(): Long?

    fun getAppUpdateTime(): Long?

    fun getLabel(): String

    fun loadList(onNext: Consumer<RecipeListResponse>, onError: Consumer<Throwable>)

    fun loadFilters(request: RecipeListRequest, onNext: Consumer<List<ProductBadgeItem>>, onError: Consumer<Throwable>)

    /**
     * Takes an Action for the end of the call besides separate success and error callbacks;
     * listingViewModel may be null.
     */
    fun loadListing(
        code: String,
        type: String,
        save: Boolean,
        listingViewModel: ProductListingBase?,
        onSuccess: Action,
        onError: Consumer<Throwable>,
        doFinally: Action
    )
}
