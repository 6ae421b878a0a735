package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.AuthEntity

/**
 * Returns the user id from a given [AuthEntity].
 *
 * [AuthEntity] -> [AuthEntity.userId]
 *
 * @see AuthEntity.userId
 */
internal object AuthUserIdExtractor : (AuthEntity) -> String {
    /**
     * Returns userId unchanged; identical to UserIdExtractor and AuthUserIdSupplier.
     */
    override fun invoke(auth: AuthEntity): String {
        return auth.userId
    }
}
