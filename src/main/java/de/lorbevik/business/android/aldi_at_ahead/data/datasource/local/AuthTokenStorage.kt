/*
 * Keeps the signed-in user's tokens in PreferenceStore, passing every string through
 * encryptionProvider.encrypt on write and decrypt on read, and exposes them as an AuthEntity.
 * saveSession writes all fields and fills an in-memory copy. session returns that copy when there
 * is one and otherwise rebuilds it from storage. logout blanks the stored fields and drops the
 * copy, so the next read goes back to storage.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import config.ConfigRepository
import auth.AuthEntity
import app.data.source.UserSession
import javax.inject.Inject

/**
 * Persists authentication tokens and session via [PreferenceStore].
 */
class AuthTokenStorage @Inject constructor(
    private val storage: PreferenceStore,
    private val encryptionProvider: ConfigRepository,
) : UserSession {

    /**
     * Once this is set, session returns it without touching storage, so only saveSession and
     * logout change what callers see.
     */
    private var cachedSession: AuthEntity? = null

    override val session: AuthEntity? get() {
        cachedSession?.let { return it }
        val userId = encryptionProvider.decrypt(storage.getString(KEY_AUTH_USER_ID, null))
        val accessToken = encryptionProvider.decrypt(storage.getString(KEY_AUTH_ACCESS_TOKEN, null))
        val refreshToken = encryptionProvider.decrypt(storage.getString(KEY_AUTH_REFRESH_TOKEN, null))
        val mobileHandshakeToken = encryptionProvider.decrypt(storage.getString(KEY_AUTH_MOBILE_HANDSHAKE_TOKEN, null))
        val tokenType = encryptionProvider.decrypt(storage.getString(KEY_AUTH_TOKEN_TYPE, null))
        val userToken = encryptionProvider.decrypt(storage.getString(KEY_AUTH_USER_TOKEN, null))
        val isSocialUser = storage.getBoolean(KEY_AUTH_IS_SOCIAL_USER, false)
        // If any of userId, accessToken, refreshToken, mobileHandshakeToken or tokenType is null,
        // the cache stays null and null is returned; only userToken may be missing, and it becomes
        // an empty string.
        if (userId != null && accessToken != null && refreshToken != null && mobileHandshakeToken != null && tokenType != null) {
            // The argument order follows the AuthEntity constructor, with tokenType before
            // refreshToken, not the order of the reads above.
            cachedSession = AuthEntity(
                userId,
                accessToken,
                tokenType,
                refreshToken,
                userToken.orEmpty(),
                mobileHandshakeToken,
                isSocialUser,
            )
        }
        return cachedSession
    }

    override fun logout() {
        storage.putString(KEY_AUTH_USER_ID, null)
        storage.putString(KEY_AUTH_ACCESS_TOKEN, null)
        storage.putString(KEY_AUTH_REFRESH_TOKEN, null)
        storage.putString(KEY_AUTH_TOKEN_TYPE, null)
        storage.putString(KEY_AUTH_MOBILE_HANDSHAKE_TOKEN, null)
        storage.putString(KEY_AUTH_USER_TOKEN, null)
        storage.remove(KEY_AUTH_IS_SOCIAL_USER)
        // This is cleared so that a following session read finds no cache and rebuilds from the
        // storage written above.
        cachedSession = null
    }

    override fun saveSession(
        userId: String?,
        accessToken: String?,
        refreshToken: String?,
        userToken: String?,
        mobileHandshakeToken: String?,
        tokenType: String?,
        isSocialUser: Boolean,
    ) {
        storage.putString(KEY_AUTH_USER_ID, encryptionProvider.encrypt(userId))
        storage.putString(KEY_AUTH_ACCESS_TOKEN, encryptionProvider.encrypt(accessToken))
        storage.putString(KEY_AUTH_REFRESH_TOKEN, encryptionProvider.encrypt(refreshToken))
        storage.putString(KEY_AUTH_USER_TOKEN, encryptionProvider.encrypt(userToken))
        storage.putString(KEY_AUTH_MOBILE_HANDSHAKE_TOKEN, encryptionProvider.encrypt(mobileHandshakeToken))
        storage.putString(KEY_AUTH_TOKEN_TYPE, encryptionProvider.encrypt(tokenType))
        storage.putBoolean(KEY_AUTH_IS_SOCIAL_USER, isSocialUser)
        // The cache is filled straight from the arguments, with nulls turned into empty strings,
        // so it is non-null after every call even when a required field was null.
        cachedSession = AuthEntity(
            userId.orEmpty(),
            accessToken.orEmpty(),
            tokenType.orEmpty(),
            refreshToken.orEmpty(),
            userToken.orEmpty(),
            mobileHandshakeToken.orEmpty(),
            isSocialUser,
        )
    }

    companion object {
        /**
         * These strings are the stored keys; if one changes, values saved under the old key are no
         * longer read.
         */
        private const val KEY_AUTH_USER_ID: String = "KEY_AUTH_USER_ID"
        private const val KEY_AUTH_ACCESS_TOKEN: String = "auth_access_token"
        private const val KEY_AUTH_REFRESH_TOKEN: String = "auth_refresh_token"
        private const val KEY_AUTH_TOKEN_TYPE: String = "auth_token_type"
        private const val KEY_AUTH_MOBILE_HANDSHAKE_TOKEN: String = "auth_mobile_handshake"
        private const val KEY_AUTH_USER_TOKEN: String = "auth_login_token"
        private const val KEY_AUTH_IS_SOCIAL_USER: String = "auth_social_user"
    }
}
