/*
 * Reads the token out of an authentication entity, unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.AuthEntity

internal object AuthEntityToToken : (AuthEntity) -> String {
    override operator fun invoke(entity: AuthEntity) = entity.token
}
