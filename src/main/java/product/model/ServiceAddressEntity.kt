/*
 * Holds a service address, company, phone and email; each defaults to an empty string and takes
 * part in equality.
 */
package product.model

import com.google.gson.annotations.SerializedName

data class ServiceAddressEntity(
    @SerializedName("serviceAddress")
    val serviceAddress: String = "",
    @SerializedName("serviceCompany")
    val serviceCompany: String = "",
    @SerializedName("servicePhone")
    val servicePhone: String = "",
    @SerializedName("serviceEmail")
    val serviceEmail: String = ""
)
