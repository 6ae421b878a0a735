/*
 * Sends the locally flagged changes to the user's list to the repository in one moveItems call,
 * then reports the codes of the added products to the tracking use case. execute reads a product
 * section and a free-text section as Singles and runs blocking pipelines over their items to
 * collect deleted, added and updated entries. Deletes and updates are grouped by section id; adds
 * are split into products and free texts. All of this work happens when execute is called, on the
 * caller's thread, because of the blockingGet calls; only the returned moveItems Completable waits
 * for subscription.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddMassiveMyListItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListProductItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TrackingUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import app.mylist.model.MyListFreeTextSection
import app.mylist.model.MyListProductSection
import app.wishlist.data.WishlistRepository
import app.usecase3.CompletableUseCase

/**
 * Takes no input of its own: the repository supplies both sections and the offline flags, and the
 * tracking use case receives the product codes after a successful sync.
 */
class SyncMyListUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val trackTargetWishListUseCase: TrackingUseCase
) : CompletableUseCase {

    /**
     * An error item with code 88 and seven empty strings, used only as the single item of the
     * AldiException returned when offline data is reported; it carries the same numeric code as
     * the exception that wraps it.
     */
    private val defaultException =
        AldiException.ErrorItem(88, "", "", "", "", "", "", "")

    /**
     * Each blockingGet on productsSection or freeTextSection subscribes to that Single again, so
     * the repository sections are read several times in one call.
     */
    override fun execute(): Completable {
        // When the repository is not offline, nothing is read and the call ends at once with a
        // completed Completable.
        return if (repository.isOffline) {
            // Comparing with true means both false and a null result lead into the sync branch.
            if (repository.getHasOfflineData().blockingGet() == true) {
                // The error is returned right away; no section is read and moveItems is not
                // called.
                Completable.error(AldiException(88, listOf(defaultException)))
            } else {
                // The free-text section is taken from repository.settings rather than from a
                // dedicated getter.
                val productsSection: Single<MyListProductSection> = repository.getWishlistItems()
                val freeTextSection: Single<MyListFreeTextSection> = repository.settings

                // Entries marked as deleted, grouped per list
                val deleteItems: MutableList<UpdateMyListWishListModel> = mutableListOf()
                // onErrorResumeNext turns a failing section into an empty list, so an error in one
                // section does not stop the deletes of the other. Only each item's uniqueEntryId
                // is sent.
                val deletedProductEntries: MutableList<WishlistEntryRequest> =
                    productsSection.flatMap { Single.just(it.items) }
                        .onErrorResumeNext(Single.just(emptyList()))
                        .flatMapObservable { Observable.fromIterable(it) }
                        .filter { it.isDeleted }
                        .map { product -> WishlistEntryRequest(product.uniqueEntryId) }
                        .toList()
                        .blockingGet()
                val deletedFreeTextEntries: MutableList<WishlistEntryRequest> =
                    freeTextSection.flatMap { Single.just(it.items) }
                        .onErrorResumeNext(Single.just(emptyList()))
                        .flatMapObservable { Observable.fromIterable(it) }
                        .filter { it.isDeleted }
                        .map { product ->
                            WishlistEntryRequest(
                                product.uniqueEntryId.toString()
                            )
                        }
                        .toList()
                        .blockingGet()

                // An empty group is never sent. For example, two deleted products give one model
                // with the product section id, a null name and two entry requests. This
                // blockingGet has no error fallback, so a failure on this read is thrown out of
                // execute.
                if (deletedProductEntries.isNotEmpty()) {
                    deleteItems.add(
                        UpdateMyListWishListModel(
                            id = productsSection.blockingGet().sectionId,
                            name = null,
                            modifyEntriesEntryModels = deletedProductEntries
                        )
                    )
                }
                // The free-text delete group is added after the product group, so deleteItems
                // holds at most two models, products first.
                if (deletedFreeTextEntries.isNotEmpty()) {
                    deleteItems.add(
                        UpdateMyListWishListModel(
                            id = freeTextSection.blockingGet().sectionId,
                            name = null,
                            modifyEntriesEntryModels = deletedFreeTextEntries
                        )
                    )
                }

                // Entries marked as added: products first, then free texts
                val addNewEntries: MyListSyncRequest = MyListSyncRequest(
                    productsSection.flatMap { Single.just(it.items) }
                        .onErrorResumeNext(Single.just(emptyList()))
                        .flatMapObservable { Observable.fromIterable(it) }
                        .filter { it.isAdded && it.product != null }
                        .map { product ->
                            product.product?.let { productItem ->
                                AddMassiveMyListItemModel(
                                    code = productItem.code,
                                    name = null,
                                    quantity = productItem.quantity,
                                    isCrossedOut = product.isCrossedOut,
                                    lastUpdateDate = OpeningHoursDateHelper.parseUtcTimestamp(product.addedDate)
                                )
                            }
                        }
                        .toList()
                        .blockingGet(),
                    freeTextSection.flatMap { Single.just(it.items) }
                        .onErrorResumeNext(Single.just(emptyList()))
                        .flatMapObservable { Observable.fromIterable(it) }
                        .filter { it.isAdded }
                        .map { freeText ->
                            AddMassiveMyListItemModel(
                                code = null,
                                name = freeText.freeText,
                                quantity = 1,
                                isCrossedOut = freeText.isCrossedOut,
                                lastUpdateDate = OpeningHoursDateHelper.parseUtcTimestamp(
                                    freeText.freeTextAddedDate ?: ""
                                )
                            )
                        }
                        .toList()
                        .blockingGet()
                )

                // Entries marked as updated, grouped per list
                val updateEntries: MutableList<UpdateMyListWishListModel> = mutableListOf()

                // Each product is sent with its stored quantity plus one, as a string; a stored
                // quantity of 2 is sent as "3". The list's element type is nullable only because
                // of the let; the filter has already dropped items without a product.
                val updatedProducts: MutableList<UpdateMyListProductItemModel?> =
                    productsSection.flatMap { Single.just(it.items) }
                        .onErrorResumeNext(Single.just(emptyList()))
                        .flatMapObservable { Observable.fromIterable(it) }
                        .filter { it.isUpdated && it.product != null }
                        .map { product ->
                            product.product?.let { item ->
                                UpdateMyListProductItemModel(
                                    uniqueEntryId = product.uniqueEntryId,
                                    isCrossedOut = product.isCrossedOut.toString(),
                                    productCode = item.code,
                                    quantity = (item.quantity + 1).toString()
                                )
                            }
                        }
                        .toList()
                        .blockingGet()

                // A free text counts as changed if either flag is set. A null id or null text is
                // sent as an empty string, and the quantity is always "1".
                val updatedFreeText: MutableList<UpdateMyListFreeTextItemModel> =
                    freeTextSection.flatMap { Single.just(it.items) }
                        .onErrorResumeNext(Single.just(emptyList()))
                        .flatMapObservable { Observable.fromIterable(it) }
                        .filter { it.isUpdated || it.isValueUpdated }
                        .map { freeText ->
                            UpdateMyListFreeTextItemModel(
                                uniqueEntryId = freeText.uniqueEntryId ?: "",
                                isCrossedOut = freeText.isCrossedOut.toString(),
                                freeText = freeText.freeText ?: "",
                                quantity = "1"
                            )
                        }
                        .toList()
                        .blockingGet()

                // Unlike the delete groups, which pass a null name, the update groups carry the
                // section name along with its id. Each call to blockingGet here reads the section
                // again.
                if (updatedProducts.isNotEmpty()) {
                    updateEntries.add(
                        UpdateMyListWishListModel(
                            id = productsSection.blockingGet().sectionId,
                            name = productsSection.blockingGet().sectionName,
                            modifyEntriesEntryModels = updatedProducts
                        )
                    )
                }

                // Same rule as for products: an empty free-text update list adds no group, so
                // updateEntries holds zero, one or two models.
                if (updatedFreeText.isNotEmpty()) {
                    updateEntries.add(
                        UpdateMyListWishListModel(
                            id = freeTextSection.blockingGet().sectionId,
                            name = freeTextSection.blockingGet().sectionName,
                            modifyEntriesEntryModels = updatedFreeText
                        )
                    )
                }

                // The free-text section id is passed as wishlistToId and the product section id as
                // wishlistBlockedToId. The added entries go in as one request, with products
                // listed before free texts.
                repository.moveItems(
                    deleteItems,
                    wishlistToId = freeTextSection.blockingGet().sectionId,
                    wishlistBlockedToId = productsSection.blockingGet().sectionId,
                    addNewEntries,
                    updateEntries
                ).doOnComplete {
                    // Track the codes of the added products once the sync has finished
                    if (addNewEntries.products.isNotEmpty()) {
                        // This runs only after moveItems completes, so an error from moveItems
                        // means no tracking. Only product codes are tracked; added free texts are
                        // never reported.
                        trackTargetWishListUseCase.executeWith(
                            Stream.of(addNewEntries.products).map { product -> product.code }
                                .toList()
                        )
                    }
                }
            }
        } else {
            // The online case: nothing is synced.
            Completable.complete()
        }
    }
}
