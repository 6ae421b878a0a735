/*
 * Selects the user id from an auth entity, with the same body as AuthUserIdMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.AuthEntity

internal object AuthUserIdSelector : (AuthEntity) -> String {
    override fun invoke(entity: AuthEntity): String = entity.userId
}
