/*
 * Turns an offline ProductEntryModel into a FreeTextProduct, using the nine-argument or the
 * eight-argument constructor depending on the entry's type. In both branches the last three flags
 * are always false.
 */
package app.mapper.entity

import app.mylist.model.FreeTextProduct
import app.mylist.model.ProductEntryModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject

/**
 * Maps an offline list entry, either a product or a free text entry,
 * to a [FreeTextProduct] list item.
 */
class MyListItemOfflineMapper @Inject constructor() :
    BaseDataMapper<ProductEntryModel, FreeTextProduct>() {

    override fun map( myListItemOffLineModel: ProductEntryModel): FreeTextProduct {
        // The constant is on the left, so a null type gives false and selects the free-text branch
        // instead of throwing.
        return if ("PRODUCT" == myListItemOffLineModel.getType()) {
            // A null uniqueEntryId becomes "" here.
            FreeTextProduct(
                myListItemOffLineModel.product,
                myListItemOffLineModel.uniqueEntryId ?: "",
                "",
                myListItemOffLineModel.entry,
                myListItemOffLineModel.isCrossedOut,
                "",
                false,
                false,
                false
            )
        } else {
            // Free-text entries get no product argument, and this branch passes uniqueEntryId and
            // code without a fallback value.
            FreeTextProduct(
                myListItemOffLineModel.uniqueEntryId,
                myListItemOffLineModel.code,
                myListItemOffLineModel.entry,
                myListItemOffLineModel.isCrossedOut,
                "",
                false,
                false,
                false
            )
        }

    }
}
