/*
 * Getter and setter pairs for the selected store's id, name, address, street line, town, postal
 * code and ISO code, all typed as non-null strings.
 */
package app.data.source

interface SettingsStore {

    fun setTown(value: String)
    fun getPostalCode(): String
    fun setPostalCode(value: String)
    fun getTown(): String
    fun setStoreAddress(value: String)
    fun setStreetLine(value: String)
    fun getStoreId(): String
    fun getStreetLine(): String
    fun getIsoCode(): String
    fun setStoreId(value: String)
    fun setIsoCode(value: String)
    fun getStoreName(): String
    fun getStoreAddress(): String
    fun setStoreName(storeName: String)
}
