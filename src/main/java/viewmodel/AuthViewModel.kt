package viewmodel

/**
 * The tokens of the signed-in session that the web views need: the access token and the mobile
 * handshake token.
 */
class AuthViewModel(
    val token: String?,
    val handshakeToken: String?
)
