/*
 * Maps an AuthEntity to its token string, returned unchanged, as a function object.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.AuthEntity

internal object AuthEntityStringExtractor : (AuthEntity) -> String {
    override fun invoke(authEntity: AuthEntity): String {
        return authEntity.token
    }
}
