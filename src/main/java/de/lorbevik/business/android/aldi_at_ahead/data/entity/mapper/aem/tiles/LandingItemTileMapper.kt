/*
 * Builds a generic tile model from a landing item in the same way as GenericMobileItemMapper does.
 * The item's single-entry field maps are merged into one map, and link, id and title are read from
 * it by fixed keys.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import app.landing.LandingItemEntity
import app.domain.model.GenericMobileTileModel
import javax.inject.Inject

class LandingItemTileMapper @Inject constructor() : BaseDataMapper<LandingItemEntity, GenericMobileTileModel>() {

    companion object {
        private const val HYBRIS_ID = "hybrisId"
        private const val LINK_TO_SCREEN = "linkToScreen"
        private const val TITLE = "title"
    }

    override fun map(genericMobileItemEntity: LandingItemEntity): GenericMobileTileModel {
        // For fields holding {linkToScreen: x} and {title: y}, the model gets link x, title y and
        // an empty id. A null fields list gives a model with only the description set.
        return if (genericMobileItemEntity.fields != null) {
            val keyValuePairMap: Map<String, String> = Stream.of(genericMobileItemEntity.fields)
                .collect(Collectors.toMap(::mapToFirstKey, ::mapToFirstValue))!!
            GenericMobileTileModel(
                genericMobileItemEntity.description.orEmpty(),
                keyValuePairMap.getOrElse(LINK_TO_SCREEN) { "" },
                keyValuePairMap.getOrElse(HYBRIS_ID) { "" },
                keyValuePairMap.getOrElse(TITLE) { "" },
                genericMobileItemEntity.trackingID.orEmpty(),
                genericMobileItemEntity.accessibilityLabel.orEmpty(),
                genericMobileItemEntity.accessibilityHint.orEmpty()
            )
        } else {
            GenericMobileTileModel(genericMobileItemEntity.description.orEmpty(), "", "", "", "", "", "")
        }
    }

    /**
     * Reads only the first key, so each field map must be non-empty or next() throws.
     */
    private fun mapToFirstKey(fieldMap: Map<String, String>) =
        fieldMap.keys.iterator().next()

    private fun mapToFirstValue(fieldMap: Map<String, String>) =
        fieldMap[fieldMap.keys.iterator().next()]!!
}
