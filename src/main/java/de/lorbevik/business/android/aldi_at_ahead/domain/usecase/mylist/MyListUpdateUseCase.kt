/*
 * Applies one change described by a ProductListingParams request to the stored wish list, which is
 * held as a product section and a free-text section, and returns the Completable that persists the
 * result. executeWith reads both sections and the page-size limit synchronously, decides once
 * whether the requested count still fits, then routes to bulk free-text insertion, the product
 * path or the free-text path. Each path picks a branch by serviceChangeType and by the matching
 * item's isAdded, isUpdated and isDeleted flags. Products are matched by product code and free
 * texts by exact equality of freeText with requestModel.name. Many branches set flags on the item
 * objects of the lists read in executeWith and pass those same lists back to addItem or addToList.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import settings.AppSettings
import app.mylist.model.MyListFreeTextItemModel
import app.mylist.model.MyListFreeTextSection
import app.mylist.model.MyListProductItemModel
import app.mylist.model.MyListProductSection
import app.mylist.model.ProductListingParams
import app.usecase3.ParameterizedCompletableUseCase
import app.wishlist.data.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.ServiceChangeType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.annimon.stream.Stream
import java.util.Comparator
import javax.inject.Inject

class MyListUpdateUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val appConfigurationRepository: AppSettings
) : ParameterizedCompletableUseCase<ProductListingParams> {

    /**
     * Single error item attached to every AldiException returned by this class; its code matches
     * the code those exceptions carry.
     */
    private val defaultError = AldiException.ErrorItem(
            77, "", "", "", "", "",
            "", ""
        )

    /**
     * Blocks the caller on both section reads and on observeAppConfiguration before any Completable is
     * returned. A non-empty items list takes priority over both type and changeType. Type is
     * compared to "PRODUCT" ignoring case; any other type, including null, goes to the free-text
     * path.
     */
    override fun executeWith(requestModel: ProductListingParams): Completable {
        // Used only for routing, after the bulk-values check has failed.
        val type = requestModel.contentType

        // A failed read becomes an empty section, so the request proceeds with no items instead of
        // failing; the cast assumes the Single emits a MyListProductSection.
        val productsState = repository.getWishlistItems()
                .onErrorResumeNext { Single.just(MyListProductSection("", "", "", emptyList())) }
                .blockingGet() as MyListProductSection

        // Same fallback for the free-text section: errors turn into an empty section before
        // blockingGet, so only a wrong type at the cast can throw here.
        val listState = repository.settings
                .onErrorResumeNext { Single.just(MyListFreeTextSection("", "", "", emptyList())) }
                .blockingGet() as MyListFreeTextSection

        val listOfItems = productsState.items
        val freeTexts = listState.items
        // Computed once from the lists before this change and handed to every branch. Branches
        // that act on an already saved item ignore it, so only growing or not-yet-saved changes
        // are refused for lack of room.
        val canUpdateItem = canAddItems(listOfItems, freeTexts, requestModel.count)

        // Bulk insertion of values wins over contentType and serviceChangeType. andThen subscribes
        // to the close action only after the save completes, so a failed save skips close; no
        // other path calls close.
        return if (requestModel.values != null && CollectionUtils.isNotEmpty(requestModel.values)) {
            sortAndSaveDeals(requestModel, listState, freeTexts, canUpdateItem)
                    .andThen(Completable.fromAction { repository.close() })
        } else if ("PRODUCT".equals(type, ignoreCase = true)) {
            applyProductChange(requestModel, productsState, listOfItems, canUpdateItem)
        } else {
            // Any contentType other than PRODUCT in any case, including null, is treated as free
            // text.
            applyDealChange(requestModel, listState, freeTexts, canUpdateItem)
        }
    }

    /**
     * Counts the items in both sections whose isDeleted is false and checks that this sum plus
     * noOfItemsToAdd does not exceed the configured default page size. Example: page size 50, 30
     * live products, 15 live free texts and 2 deleted ones. A count of 5 gives 50 ≤ 50, which is
     * true, while a count of 6 gives 51, which is false. It blocks on observeAppConfiguration
     * every time it is called.
     */
    private fun canAddItems(list: List<MyListProductItemModel>, dealsList: List<MyListFreeTextItemModel>, noOfItemsToAdd: Int): Boolean {
        val maxPageSize = appConfigurationRepository.observeAppConfiguration().blockingGet().getDefaultPageSize()
        val noOfProductItems = Single.just(list)
                .flatMapObservable { Observable.fromIterable(it) }
                .filter { !it.isDeleted }
                .toList().blockingGet().size
        val noOfDealItems = Single.just(dealsList)
                .flatMapObservable { Observable.fromIterable(it) }
                .filter { !it.isDeleted }
                .toList().blockingGet().size

        // Reaching the limit exactly is allowed; only exceeding it is refused.
        return maxPageSize >= noOfProductItems + noOfDealItems + noOfItemsToAdd
    }

    /**
     * Appends one new free-text item per entry of values and saves the section. Room is judged by
     * requestModel.count, not by the number of values. When canUpdateItem is false, the whole
     * batch is refused and nothing is written.
     */
    private fun sortAndSaveDeals(requestModel: ProductListingParams, freeTextProductsState: MyListFreeTextSection, freeTexts: List<MyListFreeTextItemModel>, canUpdateItem: Boolean): Completable {
        return if (canUpdateItem) {
            var updatedFreeTexts = freeTexts.toMutableList()
            Stream.of(requestModel.values)
                    .forEach { itemModel ->
                        updatedFreeTexts.add(MyListFreeTextItemModel(OpeningHoursDateHelper.getCurrentTimestamp(), itemModel,
                                updatedFreeTexts.size, false, "", true, false, false, false))
                    }
            val sortedComparator = Comparator.comparing<MyListFreeTextItemModel, Int>
            { item ->
                item.entry
            }
                    .reversed()
            updatedFreeTexts.sortedWith(sortedComparator)
            // Writes a new section with the original id, type and name and the extended copy; the
            // list read from the repository is not changed.
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, updatedFreeTexts))
        } else {
            // The list has no room for more items
            Completable.error(AldiException(
                    77,
                    listOf(defaultError)))
        }
    }

    private fun applyDealChange(requestModel: ProductListingParams, freeTextProductsState: MyListFreeTextSection, deals: List<MyListFreeTextItemModel>, canUpdateItem: Boolean): Completable {
        val input = requestModel.name
        // True when any free text exactly equal to requestModel.name has isAdded set. A null name
        // matches only items whose freeText is null.
        val isDealSaved = Stream.of(deals).filter { it.freeText == requestModel.name }.anyMatch { it.isAdded }

        return when (requestModel.serviceChangeType) {
            // ADDED and VALUE_UPDATED need a non-null name; the !! throws at once, before any
            // Completable exists. Change types not listed here complete without writing.
            ServiceChangeType.ADDED -> addDealEntry(freeTextProductsState, deals, canUpdateItem, input!!)

            ServiceChangeType.DELETED -> applyDealsChange(requestModel, freeTextProductsState, deals, canUpdateItem, isDealSaved)

            ServiceChangeType.UPDATED -> applyDealUpdates(requestModel, freeTextProductsState, deals, canUpdateItem, isDealSaved)

            ServiceChangeType.VALUE_UPDATED -> applyMixedChange(requestModel, freeTextProductsState, deals, canUpdateItem, input!!, isDealSaved)

            else -> Completable.complete()
        }
    }

    private fun applyProductChange(requestModel: ProductListingParams, productsState: MyListProductSection, allProducts: List<MyListProductItemModel>, canUpdateItem: Boolean): Completable {
        val itemCode = requestModel.code
        // With a null code, items whose product or product code is null count as matches.
        val isProductSaved = Stream.of(allProducts).filter { it.product?.code == itemCode }.anyMatch { it.isAdded }
        val sortedComparator = Comparator.comparing<MyListProductItemModel, Int> { it.entry }.reversed()
        allProducts.sortedWith(sortedComparator)

        return when (requestModel.serviceChangeType) {
            // ADDED and UPDATED throw synchronously on a null code; DELETED passes the possibly
            // null code through to its matching.
            ServiceChangeType.ADDED -> applyProductAdded(requestModel, productsState, allProducts, canUpdateItem, itemCode!!)

            ServiceChangeType.DELETED -> applyProductsChange(requestModel, productsState, allProducts, canUpdateItem, isProductSaved)

            ServiceChangeType.UPDATED -> applyProductValueUpdate(requestModel, productsState, allProducts, canUpdateItem, itemCode!!, isProductSaved)

            else -> Completable.complete()
        }
    }

    /**
     * A saved (isAdded) product is physically removed from a copy of the list. Otherwise, given
     * room, matching items are only flagged isDeleted on the original list. With no saved match
     * and no room, the delete is refused.
     */
    private fun applyProductsChange(requestModel: ProductListingParams, productsState: MyListProductSection, products: List<MyListProductItemModel>, canUpdateItem: Boolean, isProductSaved: Boolean): Completable {
        return if (isProductSaved) {
            val remainingProducts = products.toMutableList()
            // Removes every entry with that code, not only the first.
            remainingProducts.removeIf { it.product?.code == requestModel.code }
            repository.addItem(MyListProductSection(productsState.sectionId, productsState.sectionName,
                    productsState.sectionType, remainingProducts))
        } else if (canUpdateItem) {
            Stream.of(products)
                    .filter { it.product?.code == requestModel.code }
                    .forEach { it.isDeleted = true }
            repository.addItem(MyListProductSection(productsState.sectionId, productsState.sectionName,
                    productsState.sectionType, products))
        } else {
            // The list has no room for more items
            Completable.error(AldiException(
                    77, listOf(defaultError)))
        }
    }

    /**
     * Checks run in this order: a deleted match is restored, an existing match is marked updated,
     * and only an unknown code creates a new item. A previously deleted product can therefore be
     * re-added even when canUpdateItem is false.
     */
    private fun applyProductAdded(requestModel: ProductListingParams, productsState: MyListProductSection, products: List<MyListProductItemModel>, canUpdateItem: Boolean, itemCode: String): Completable {
        val isProductInList = Stream.of(products).anyMatch { it.product?.code == itemCode }
        return if (Stream.of(products).filter { it.product?.code == itemCode }.anyMatch { it.isDeleted }) {
            Stream.of(products)
                    .filter { it.product?.code == requestModel.code }
                    .forEach { it.isDeleted = false }
            repository.addItem(MyListProductSection(productsState.sectionId, productsState.sectionName,
                    productsState.sectionType, products))
        } else if (isProductInList) {
            Stream.of(products)
                    .filter { it.product?.code == requestModel.code }
                    .forEach { it.isUpdated = true }
            repository.addItem(MyListProductSection(productsState.sectionId, productsState.sectionName,
                    productsState.sectionType, products))
        } else if (canUpdateItem) {
            // A new product needs listingBase; without it the result is an error carrying a plain
            // Throwable rather than an AldiException.
            if (requestModel.listingBase == null) {
                return Completable.error { Throwable() }
            }
            var productList: MutableList<MyListProductItemModel> = products.toMutableList()
            // The new item takes products.size as its first argument, which is one past the last
            // index. The cast throws ClassCastException if listingBase is not a
            // ProductListingItem.
            val newItem = MyListProductItemModel(
                products.size, false, requestModel.listingBase as ProductListingItem,
                "", OpeningHoursDateHelper.getCurrentTimestamp(), true, false, false)
            productList.add(newItem)
            val sortedComparator = Comparator.comparing<MyListProductItemModel, Int> { it.entry }.reversed()
            productList.sortedWith(sortedComparator)
            repository.addItem(MyListProductSection(productsState.sectionId, productsState.sectionName,
                    productsState.sectionType, productList))
        } else {
            // The list has no room for more items
            Completable.error(AldiException(
                    77, listOf(defaultError)))
        }
    }

    /**
     * Flips isCrossedOut on every item matching the code. Saved items keep their isUpdated flag,
     * while the other branches also set isUpdated to true. The second branch lets an item that is
     * already updated toggle without the room check.
     */
    private fun applyProductValueUpdate(requestModel: ProductListingParams, productsState: MyListProductSection, products: List<MyListProductItemModel>,
            canUpdateItem: Boolean,
            itemCode: String,
            isProductSaved: Boolean
    ): Completable {
        val isProductUpdated = Stream.of(products).filter { it.product?.code == itemCode }.anyMatch { it.isUpdated }
        return if (isProductSaved) {
            Stream.of(products)
                    .filter { it.product?.code == requestModel.code }
                    .forEach { it.isCrossedOut = !it.isCrossedOut }
            repository.addItem(MyListProductSection(productsState.sectionId, productsState.sectionName,
                    productsState.sectionType, products))
        } else if (isProductUpdated) {
            Stream.of(products)
                    .filter { it.product?.code == requestModel.code }
                    .forEach {
                        it.isCrossedOut = !it.isCrossedOut
                        it.isUpdated = true
                    }
            repository.addItem(MyListProductSection(productsState.sectionId, productsState.sectionName,
                    productsState.sectionType, products))
        } else if (canUpdateItem) {
            Stream.of(products)
                    .filter { it.product?.code == requestModel.code }
                    .forEach {
                        it.isCrossedOut = !it.isCrossedOut
                        it.isUpdated = true
                    }
            repository.addItem(MyListProductSection(productsState.sectionId, productsState.sectionName,
                    productsState.sectionType, products))
        } else {
            // Reached only when the product is neither saved nor already updated and canUpdateItem
            // is false.
            Completable.error(AldiException(
                    77,
                    listOf(defaultError)))
        }
    }

    /**
     * Free-text counterpart of applyProductsChange, matching on freeText equal to
     * requestModel.name. Saved entries are dropped from a copy, and the others are only flagged
     * isDeleted.
     */
    private fun applyDealsChange(requestModel: ProductListingParams, freeTextProductsState: MyListFreeTextSection, deals: List<MyListFreeTextItemModel>, canUpdateItem: Boolean, isDealSaved: Boolean): Completable {
        return if (isDealSaved) {
            val remainingDeals: MutableList<MyListFreeTextItemModel> = deals.toMutableList()
            // Drops every entry with that exact text, not only the first.
            remainingDeals.removeIf { it.freeText == requestModel.name }
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, remainingDeals))
        } else if (canUpdateItem) {
            Stream.of(deals)
                    .filter { it.freeText == requestModel.name }
                    .forEach { it.isDeleted = true }
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, deals))
        } else {
            // The list has no room for more items
            Completable.error(AldiException(
                    77, listOf(defaultError)))
        }
    }

    /**
     * Appends a new entry for input with deals.size as its third argument and saves the extended
     * copy. No check is made for an entry with the same text, so repeated ADDED requests produce
     * duplicates.
     */
    private fun addDealEntry(freeTextProductsState: MyListFreeTextSection, deals: List<MyListFreeTextItemModel>, canUpdateItem: Boolean, input: String): Completable {
        return if (canUpdateItem) {
            val item = MyListFreeTextItemModel(OpeningHoursDateHelper.getCurrentTimestamp(), input,
                    deals.size, false, "",
                    true, false, false, false)
            val newList: MutableList<MyListFreeTextItemModel> = deals.toMutableList()
            newList.add(item)
            val sortedComparator = Comparator.comparing<MyListFreeTextItemModel, Int>
            { entry ->
                entry.entry
            }
                    .reversed()

            newList.sortedWith(sortedComparator)
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, newList))
        } else {
            // The list has no room for more items
            Completable.error(AldiException(
                    77, listOf(defaultError)))
        }
    }

    /**
     * input is requestModel.name, so each matching entry's freeText is set to its own text.
     * isUpdated is set only outside the isDealSaved branch.
     */
    private fun applyMixedChange(requestModel: ProductListingParams, freeTextProductsState: MyListFreeTextSection, mixedDeals: List<MyListFreeTextItemModel>, canUpdateItem: Boolean, input: String, isDealSaved: Boolean): Completable {
        // Lets an entry that was already marked updated bypass the room check in the second
        // branch.
        val isDealAvailable = Stream.of(mixedDeals)
                .filter { it.freeText == requestModel.name }
                .anyMatch { it.isUpdated }
        return if (isDealSaved) {
            Stream.of(mixedDeals)
                    .filter { it.freeText == requestModel.name }
                    .forEach { it.freeText = input }
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, mixedDeals))
        } else if (isDealAvailable) {
            Stream.of(mixedDeals)
                    .filter { it.freeText == requestModel.name }
                    .forEach {
                        it.freeText = input
                        it.isUpdated = true
                    }
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, mixedDeals))
        } else if (canUpdateItem) {
            Stream.of(mixedDeals)
                    .filter { it.freeText == requestModel.name }
                    .forEach {
                        it.freeText = input
                        it.isUpdated = true
                    }
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, mixedDeals))
        } else {
            // The list has no room for more items
            Completable.error(AldiException(
                    77, listOf(defaultError)))
        }
    }

    /**
     * Free-text counterpart of applyProductValueUpdate. Matching entries flip isCrossedOut, so
     * true becomes false and false becomes true, and non-saved entries also get isUpdated set to
     * true. Only an entry that is neither saved nor already updated needs canUpdateItem.
     */
    private fun applyDealUpdates(requestModel: ProductListingParams, freeTextProductsState: MyListFreeTextSection, deals: List<MyListFreeTextItemModel>, canUpdateItem: Boolean, isDealSaved: Boolean): Completable {
        val isDealUpdated = Stream.of(deals)
                .filter { it.freeText == requestModel.name }
                .anyMatch { it.isUpdated }
        return if (isDealSaved) {
            Stream.of(deals)
                    .filter { it.freeText == requestModel.name }
                    .forEach { it.isCrossedOut = !it.isCrossedOut }
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, deals))
        } else if (isDealUpdated) {
            Stream.of(deals)
                    .filter { it.freeText == requestModel.name }
                    .forEach {
                        it.isCrossedOut = !it.isCrossedOut
                        it.isUpdated = true
                    }
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, deals))
        } else if (canUpdateItem) {
            Stream.of(deals).filter { it.freeText == requestModel.name }.forEach {
                it.isCrossedOut = !it.isCrossedOut
                it.isUpdated = true
            }
            repository.addToList(MyListFreeTextSection(freeTextProductsState.sectionId, freeTextProductsState.sectionType,
                    freeTextProductsState.sectionName, deals))
        } else {
            // The list has no room for more items
            Completable.error(AldiException(
                    77, listOf(defaultError)))
        }
    }
}
