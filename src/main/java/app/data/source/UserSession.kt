package app.data.source

import auth.AuthEntity

interface UserSession {

    /**
     * Every value may be null except the social-user flag.
     */
    fun saveSession(
        userId: String?,
        accessToken: String?,
        refreshToken: String?,
        userToken: String?,
        mobileHandshakeToken: String?,
        tokenType: String?,
        isSocialUser: Boolean
    )

    val session: AuthEntity?
    fun logout()
}
