/*
 * Maps an auth entity to its token string for use as a function value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.AuthEntity

object AuthEntityToToken2 : (AuthEntity) -> String {

    override fun invoke(authEntity: AuthEntity): String {
        return authEntity.token
    }
}
