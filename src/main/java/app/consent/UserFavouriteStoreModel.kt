/*
 * Holds a user's favourite store as a value: equality, hashing and toString all cover the same
 * seven fields, including the three private address parts. Two instances with matching text can
 * therefore stand in for each other as map keys or set members.
 */
package app.consent

class UserFavouriteStoreModel(
    val storeId: String,
    val storeName: String,
    val storeAddress: String,
    val isoCode: String,
    private val streetLine: String,
    private val postalCode: String,
    private val town: String
) {

    /**
     * Compares every field, private ones included, so stores differing only in postal code or town
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFavouriteStoreModel) return false

        if (storeId != other.storeId) return false
        if (storeName != other.storeName) return false
        if (storeAddress != other.storeAddress) return false
        if (isoCode != other.isoCode) return false
        if (streetLine != other.streetLine) return false
        if (postalCode != other.postalCode) return false
        if (town != other.town) return false

        return true
    }

    /**
     * Must cover exactly the fields equals compares; a field added to one must be added to the
     * other.
     */
    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + storeAddress.hashCode()
        result = 31 * result + isoCode.hashCode()
        result = 31 * result + streetLine.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + town.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserFavouriteStoreModel(storeId=$storeId, storeName=$storeName, storeAddress=$storeAddress, isoCode=$isoCode, streetLine=$streetLine, postalCode=$postalCode, town=$town)"
    }
}
