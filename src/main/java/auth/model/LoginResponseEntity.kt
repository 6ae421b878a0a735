package auth.model

import com.google.gson.annotations.SerializedName

/**
 * Login response, deserialized from JSON.
 */
data class LoginResponseEntity(
    @SerializedName("accessToken")
    var accessToken: String,
    @SerializedName("tokenType")
    var tokenType: String,
    @SerializedName("refreshToken")
    var refreshToken: String,
    @SerializedName("mobileHandshake")
    var mobileHandshake: String,
    @SerializedName("expiresIn")
    var expiresIn: Int = 0,
    @SerializedName("scope")
    var scope: String,
    @SerializedName("loginToken")
    var loginToken: String
)
