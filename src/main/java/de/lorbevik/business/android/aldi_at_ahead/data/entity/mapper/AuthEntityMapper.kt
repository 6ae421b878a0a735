package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import auth.AuthEntity
import app.model.DisplayItem

import javax.inject.Inject

class AuthEntityMapper @Inject constructor() : BaseDataMapper<AuthEntity, DisplayItem>() {
    /**
     * Copies each field to the DisplayItem field of the same name, with no defaults.
     */
    override fun map(authEntity: AuthEntity): DisplayItem {
        return DisplayItem(
            id = authEntity.id,
            name = authEntity.name,
            title = authEntity.title,
            description = authEntity.description,
            label = authEntity.label,
            enabled = authEntity.enabled,
            imageUrl = authEntity.imageUrl
        )
    }
}
