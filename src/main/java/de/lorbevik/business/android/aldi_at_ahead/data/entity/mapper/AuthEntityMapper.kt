package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import auth.AuthEntity
import app.model.DisplayItem

import javax.inject.Inject

class AuthEntityMapper @Inject constructor() : BaseDataMapper<AuthEntity, DisplayItem>() {
    /**
     * Copies the session fields, in their order, into the DisplayItem, with no defaults: the id is
     * the user id.
     */
    override fun map(authEntity: AuthEntity): DisplayItem {
        return DisplayItem(
            authEntity.userId,
            authEntity.token,
            authEntity.tokenType,
            authEntity.refreshToken,
            authEntity.userToken,
            authEntity.mobileHandshakeToken,
            authEntity.isSocialUser
        )
    }
}
