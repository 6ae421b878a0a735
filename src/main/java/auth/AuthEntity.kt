package auth

/**
 * The signed-in session as the token storage keeps it; [token] is the access token.
 */
data class AuthEntity(
    val userId: String,
    val token: String,
    val tokenType: String,
    val refreshToken: String,
    val userToken: String,
    val mobileHandshakeToken: String,
    val isSocialUser: Boolean,
)
