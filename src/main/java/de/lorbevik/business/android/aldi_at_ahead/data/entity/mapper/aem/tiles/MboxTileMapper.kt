/*
 * Wraps the landing item entity from an MboxTileDataMapperModel in an MboxTileModel. First it
 * writes its accessibility label and hint back, with nulls replaced by "".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.domain.model.MboxTileModel
import models.MboxTileDataMapperModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject

class MboxTileMapper @Inject constructor() : BaseDataMapper<MboxTileDataMapperModel, MboxTileModel>() {
    override fun map(mboxTileDataMapperModel: MboxTileDataMapperModel) =
        MboxTileModel(
            mboxTileDataMapperModel.getLandingItemEntity().apply {
                // The value is read through a new getLandingItemEntity() call, not the apply
                // receiver. A null value becomes "".
                setAccessibilityLabel(mboxTileDataMapperModel.getLandingItemEntity().accessibilityLabel ?: "")
                setAccessibilityHint(mboxTileDataMapperModel.getLandingItemEntity().accessibilityHint ?: "")
            }
        )
}
