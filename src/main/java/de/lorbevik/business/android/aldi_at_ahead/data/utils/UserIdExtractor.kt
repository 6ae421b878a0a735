package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.AuthEntity

/**
 * Extracts the user id from the given [AuthEntity].
 *
 * [AuthEntity] -> [AuthEntity.userId]
 *
 * @see AuthEntity.userId
 */
internal object UserIdExtractor : (AuthEntity) -> String {
    /**
     * Same mapping as AuthUserIdExtractor and AuthUserIdSupplier: returns userId unchanged.
     */
    override fun invoke(authEntity: AuthEntity): String {
        return authEntity.userId
    }
}
