/*
 * Holds the full details of one store as an observable object for data binding, from address and
 * opening days to ordering, delivery and stock flags. A secondary constructor builds a minimal
 * instance from id, name, address, ISO code and address entity, filling everything else with
 * empty, zero or false values. openingStatus turns the country code and store type into a label
 * resource id.
 */
package app.store

import androidx.databinding.BaseObservable
import de.lorbevik.business.android.aldi_at_ahead.data.entity.AddressEntity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.CountryResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import models.SpecialDayModel

class StoreDetails constructor(
    val id: String,
    val name: String,
    val localisedAddress: String,
    val isSelected: Boolean,
    val time: String,
    val address: String,
    val days: List<StoreDayOpeningTimeViewModel>,
    val phoneNumber: String,
    var services: List<String>,
    val lat: Double,
    val lon: Double,
    var isFavourite: Boolean,
    val serverTimeStamp: String,
    val specialDayModels: List<SpecialDayModel>,
    var storeDistance: String,
    val isocode: String,
    val closingDate: String,
    val isDeliveryAvailable: Boolean,
    val isPickupAvailable: Boolean,
    val storeType: String,
    val blockingReason: String,
    val isOrderBlocked: Boolean,
    val isOnlineOrderable: Boolean,
    val stockType: StockStatus,
    val isRecommended: Boolean,
    val storeIdName: String,
    val storeEntity : AddressEntity?
) : BaseObservable() {

    /**
     * The unnamed 0.0, 0.0 fill lat and lon and the unnamed false, false fill isOrderBlocked and
     * isOnlineOrderable, so every named argument must stay in primary-constructor order for these
     * positional values to land in the right parameters.
     */
    constructor(
        id: String,
        name: String,
        address: String,
        isoCode: String,
        storeEntity: AddressEntity?
    ) : this(
        id,
        name,
        localisedAddress = "",
        isSelected = false,
        time = "",
        address,
        days = ArrayList(),
        phoneNumber = "",
        services = ArrayList(),
        0.0,
        0.0,
        isFavourite = false,
        serverTimeStamp = "",
        specialDayModels = ArrayList(),
        storeDistance = "",
        isocode = isoCode,
        closingDate = "",
        isDeliveryAvailable = false,
        isPickupAvailable = false,
        storeType = "",
        blockingReason = "",
        false,
        false,
        stockType = StockStatus.EMPTY,
        isRecommended = false,
        storeIdName = "",
        storeEntity = storeEntity
    )

    /**
     * Stores built with the short constructor pass an empty storeType here, so the mapper receives
     * that empty value together with the given ISO code.
     */
    fun openingStatus(): Int {
        return CountryResourceMapper.getLabelResId(isocode, storeType)
    }

    val isValid: Boolean
        get() = true
}
