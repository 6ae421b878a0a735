/*
 * Carries one store's details for display: identity, address, distance, coordinates, opening
 * hours, services, closing-message flags and stock data. Equality, hashing and toString are
 * written out by hand over all 21 constructor properties. The mutable isDisplayed flag is left out
 * of all three.
 */
package app.store.model

import models.SpecialDayModel
import models.WeekDayModel
import app.catalog.StoreStockModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.AddressEntity

class StoreModel(
    val serverTimeStamp: String,
    val id: String,
    val name: String,
    val address: String,
    val distance: String,
    val openingHours: List<WeekDayModel>,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String,
    val services: List<String>,
    val specialDayList: List<SpecialDayModel>,
    val isocode: String,
    val closingDate: String,
    val isDisplayAfterClosingMessage: Boolean,
    val isDisplayBeforeClosingMessage: Boolean,
    val storeType: String,
    val blockingReason: String,
    val storeStockModel: StoreStockModel,
    val isShowStock: Boolean,
    val storeIdName: String,
    val storeAddress: AddressEntity?
) {

    /**
     * Set after construction and kept out of equals, hashCode and toString, so flipping it never
     * changes equality or a model's place in a hash set.
     */
    var isDisplayed: Boolean = false

    /**
     * Equal only when every constructor property matches; serverTimeStamp is included, so the same
     * store fetched at two server times compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreModel) return false

        if (serverTimeStamp != other.serverTimeStamp) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (distance != other.distance) return false
        // List equality is order-sensitive and uses the element types' own equals, so the same
        // days in another order make the models unequal.
        if (openingHours != other.openingHours) return false
        // compareTo orders doubles totally, agreeing with Double.hashCode: two NaN latitudes count
        // as equal, while 0.0 and -0.0 count as different.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (phoneNumber != other.phoneNumber) return false
        if (services != other.services) return false
        if (specialDayList != other.specialDayList) return false
        if (isocode != other.isocode) return false
        if (closingDate != other.closingDate) return false
        if (isDisplayAfterClosingMessage != other.isDisplayAfterClosingMessage) return false
        if (isDisplayBeforeClosingMessage != other.isDisplayBeforeClosingMessage) return false
        if (storeType != other.storeType) return false
        if (blockingReason != other.blockingReason) return false
        if (storeStockModel != other.storeStockModel) return false
        if (isShowStock != other.isShowStock) return false
        if (storeIdName != other.storeIdName) return false
        if (storeAddress != other.storeAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next hash, so field order
        // matters: hashes 1 then 2 give 31*1+2 = 33, swapped they give 63.
        var result = serverTimeStamp.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + openingHours.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + specialDayList.hashCode()
        result = 31 * result + isocode.hashCode()
        result = 31 * result + closingDate.hashCode()
        result = 31 * result + isDisplayAfterClosingMessage.hashCode()
        result = 31 * result + isDisplayBeforeClosingMessage.hashCode()
        result = 31 * result + storeType.hashCode()
        result = 31 * result + blockingReason.hashCode()
        result = 31 * result + storeStockModel.hashCode()
        result = 31 * result + isShowStock.hashCode()
        result = 31 * result + storeIdName.hashCode()
        // A null address adds 0, matching equals, where two null addresses are equal.
        result = 31 * result + (storeAddress?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every constructor property, with a null address shown as null; isDisplayed is not
     * printed.
     */
    override fun toString(): String {
        return "StoreModel(serverTimeStamp=$serverTimeStamp, id=$id, name=$name, address=$address, distance=$distance, openingHours=$openingHours, latitude=$latitude, longitude=$longitude, phoneNumber=$phoneNumber, services=$services, specialDayList=$specialDayList, isocode=$isocode, closingDate=$closingDate, isDisplayAfterClosingMessage=$isDisplayAfterClosingMessage, isDisplayBeforeClosingMessage=$isDisplayBeforeClosingMessage, storeType=$storeType, blockingReason=$blockingReason, storeStockModel=$storeStockModel, isShowStock=$isShowStock, storeIdName=$storeIdName, storeAddress=$storeAddress)"
    }

}
