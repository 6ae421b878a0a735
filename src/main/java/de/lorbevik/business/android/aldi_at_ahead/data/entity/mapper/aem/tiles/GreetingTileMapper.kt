/*
 * Builds a greeting model from a greeting tile by copying the main title and converting the
 * greeting times through the injected TextFormatMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.greeting.GreetingModel
import app.data.response.GreetingTileEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject

/**
 * Maps a GreetingTileEntity to a GreetingModel.
 */
class GreetingTileMapper @Inject constructor(private val greetingTimeDataMapper: TextFormatMapper) :
    BaseDataMapper<GreetingTileEntity, GreetingModel>() {

    /**
     * The title is passed through as is.
     */
    override fun map(greetingTileEntity: GreetingTileEntity): GreetingModel {
        return GreetingModel(
            greetingTileEntity.mainTitle,
            greetingTimeDataMapper.mapList(greetingTileEntity.greetingTimes)
        )
    }
}
