/*
 * Request for setting a favourite store. Only storeId, storeName and storeAddress are in the
 * primary constructor, so equals, hashCode, copy and componentN use just those three. The address
 * details are mutable properties that default to "".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

data class UpdateFavouriteStoreParameter(
		val storeId: String,
		val storeName: String,
		val storeAddress: String,
) {
    // Address details; not part of equals, hashCode or toString.
    var isoCode: String = ""
    var streetLine: String = ""
    var postalCode: String = ""
    var town: String = ""

    /**
     * Calls the primary constructor first, then overwrites the defaults. Because copy() goes
     * through the primary constructor, a copy resets isoCode, streetLine, postalCode and town to
     * "".
     */
    constructor(
            storeId: String,
            storeName: String,
            storeAddress: String,
            isoCode: String,
            streetLine: String,
            postalCode: String,
            town: String,
    ) : this(storeId, storeName, storeAddress) {
        this.isoCode = isoCode
        this.streetLine = streetLine
        this.postalCode = postalCode
        this.town = town
    }

    override fun toString(): String {
        return "UpdateFavouriteStoreParameter(storeId=$storeId, storeName=$storeName, storeAddress=$storeAddress)"
    }
}
