/*
 * Wraps a single domain string read from the domain JSON key.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class DomainEntity(
    @SerializedName("domain")
    var domain: String
)
