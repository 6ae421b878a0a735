/*
 * Maps an auth entity to its token string, so it can be passed directly as an RxJava mapping
 * function.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.AuthEntity

internal object AuthTokenExtractor : (AuthEntity) -> String {
    override fun invoke(authEntity: AuthEntity): String {
        return authEntity.token
    }
}
