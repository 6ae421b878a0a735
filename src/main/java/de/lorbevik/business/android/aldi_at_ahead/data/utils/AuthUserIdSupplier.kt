package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.AuthEntity

/**
 * Returns the user id from a given [AuthEntity].
 *
 * [AuthEntity] -> [AuthEntity.userId]
 *
 * @see AuthEntity.userId
 */
internal object AuthUserIdSupplier : (AuthEntity) -> String {
    /**
     * Returns userId unchanged; same mapping as AuthUserIdExtractor.
     */
    override fun invoke(auth: AuthEntity): String {
        return auth.userId
    }
}
