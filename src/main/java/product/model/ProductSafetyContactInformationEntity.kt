/*
 * Holds a product safety contact's name, address and email, each defaulting to an empty string
 * when not supplied.
 */
package product.model

import com.google.gson.annotations.SerializedName

data class ProductSafetyContactInformationEntity(
    @SerializedName("productSafetyContactName")
    val productSafetyContactName: String = "",
    @SerializedName("productSafetyContactAddress")
    val productSafetyContactAddress: String = "",
    @SerializedName("productSafetyContactEmail")
    val productSafetyContactEmail: String = ""
)
