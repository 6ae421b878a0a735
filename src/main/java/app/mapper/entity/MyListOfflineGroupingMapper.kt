/*
 * Converts a SelectionHolder into a FreeTextProduct, preferring its free-text item and using its
 * product item otherwise. Unlike the wishlist grouping mapper, both branches copy the item's own
 * isAdded, isUpdated and isDeleted flags instead of passing false.
 */
package app.mapper.entity

import app.mylist.model.FreeTextProduct
import app.mylist.model.MyListFreeTextItemModel
import app.mylist.model.MyListProductItemModel
import app.mylist.model.SelectionHolder
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class MyListOfflineGroupingMapper @Inject constructor() :
    BaseDataMapper<SelectionHolder, FreeTextProduct>() {

    override fun map(myListOfflineGroupingModel: SelectionHolder): FreeTextProduct {
        // Only the free-text item is nullable, and whether it is present alone picks the branch.
        val freeTextItem: MyListFreeTextItemModel? = myListOfflineGroupingModel.freeTextItem
        // Read up front in every case, but used only when freeTextItem is null.
        val productItem: MyListProductItemModel = myListOfflineGroupingModel.productItem

        // When freeTextItem is null, the elvis branch builds the row from productItem, with empty
        // strings in both text positions.
        return freeTextItem?.let {
            // The date and the text each go to ValueUtils.firstNonNull with "" as the second
            // value.
            FreeTextProduct(
                ValueUtils.firstNonNull(
                    it.freeTextAddedDate,
                    ""
                ),
                ValueUtils.firstNonNull(
                    it.freeText,
                    ""
                ),
                it.entry,
                it.isCrossedOut,
                it.uniqueEntryId,
                it.isAdded,
                it.isUpdated,
                it.isDeleted,
            )
        } ?: FreeTextProduct(
            productItem.product,
            "",
            "",
            productItem.entry,
            productItem.isCrossedOut,
            productItem.uniqueEntryId,
            productItem.isAdded,
            productItem.isUpdated,
            productItem.isDeleted,
        )
    }
}
