package app.data.source

import auth.AuthEntity

interface UserSession {

    /**
     * Name and email may be null; the tokens, id and language are required.
     */
    fun saveSession(
        authToken: String,
        refreshToken: String,
        userId: String,
        userName: String?,
        userEmail: String?,
        language: String,
        isLoggedIn: Boolean
    )

    val session: AuthEntity?
    fun logout()
}
