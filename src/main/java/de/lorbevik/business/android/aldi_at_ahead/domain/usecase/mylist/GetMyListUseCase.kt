/*
 * Builds the sync request for the whole list from locally held data: product entries and free-text
 * entries are read separately, each is turned into an AddMassiveMyListItemModel, and the two lists
 * are wrapped in one MyListSyncRequest. Both reads block the caller and run when execute is
 * called, not when the returned Single is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.usecase3.SingleUseCase
import app.wishlist.data.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddMassiveMyListItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetMyListUseCase @Inject constructor(private val repository: WishlistRepository) :
    SingleUseCase<@JvmSuppressWildcards MyListSyncRequest> {

    override fun execute(): Single<MyListSyncRequest> {

        // A failed read gives an empty product list instead of an error, so the request can still
        // be built. A null product leaves the code and quantity null, and a null uniqueEntryId is
        // passed to the timestamp parser as an empty string.
        val productRequestModel: List<AddMassiveMyListItemModel> = repository.getWishlistsByCategory("PRODUCT")
            .onErrorResumeNext(Single.just(emptyList()))
            .flatMapObservable { Observable.fromIterable(it) }
            .map { productEntryModel ->
                AddMassiveMyListItemModel(
                    productEntryModel.product?.code,
                    null,
                    productEntryModel.product?.quantity,
                    productEntryModel.isCrossedOut,
                    OpeningHoursDateHelper.parseUtcTimestamp(productEntryModel.uniqueEntryId.orEmpty())
                )
            }
            .toList()
            .blockingGet()

        // Free-text entries carry their text in the code field, have no product code, and always
        // get a quantity of 1.
        val freeTextRequestModel: List<AddMassiveMyListItemModel> = repository.getWishlistsByCategory("FREETEXT")
            .onErrorResumeNext(Single.just(emptyList()))
            .flatMapObservable { Observable.fromIterable(it) }
            .map { freeTextItemModel ->
                AddMassiveMyListItemModel(
                    null,
                    freeTextItemModel.code,
                    1,
                    freeTextItemModel.isCrossedOut,
                    OpeningHoursDateHelper.parseUtcTimestamp(freeTextItemModel.uniqueEntryId.orEmpty())
                )
            }
            .toList()
            .blockingGet()

        return Single.just(MyListSyncRequest(productRequestModel, freeTextRequestModel))

    }

}
