/*
 * Holds one row of the store list: name, address, distance, opening and closing state, ordering
 * flags and stock status. Only isFavourite is bindable: updateFavourite sets it and notifies
 * observers so bound views refresh, while isSelected can change without any notification.
 */
package app.store

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.lorbevik.business.android.aldi_at_ahead.BR
import de.lorbevik.business.android.aldi_at_ahead.data.entity.AddressEntity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus

class StoreListItem(
    val id: String,
    @get:Bindable
    var isFavourite: Boolean,
    val storeName: String,
    val storeAddress: String,
    val storeDistance: String,
    val isOpenNow: Boolean,
    val time: String,
    val listPosition: String,
    val isoCode:String,
    val closingDate: String,
    val isClosingSoon: Boolean,
    val isTemporarilyClosed: Boolean,
    val storeType: String,
    val blockingReason: String,
    val isClickAndCollect: Boolean,
    val stockType:StockStatus,
    var isSelected:Boolean,
    val storeIdName:String,
    val storeEntity : AddressEntity?
) : BaseObservable() {

    /**
     * Uses the same BR.favourite id as the marker model, so both bind their favourite state the
     * same way.
     */
    fun updateFavourite(isFavourite: Boolean) {
        this.isFavourite = isFavourite
        notifyPropertyChanged(BR.favourite)
    }
}
