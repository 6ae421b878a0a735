/*
 * Turns a generic mobile item into a tile model by flattening its single-entry field maps into one
 * key-value map and reading the link, id and title entries from it by fixed keys. Null text fields
 * become empty strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import mobile.GenericMobileItemEntity
import app.domain.model.GenericMobileTileModel
import javax.inject.Inject

class GenericMobileItemMapper @Inject constructor() : BaseDataMapper<GenericMobileItemEntity, GenericMobileTileModel>() {

    companion object {
        private const val HYBRIS_ID = "hybrisId"
        private const val LINK_TO_SCREEN = "linkToScreen"
        private const val TITLE = "title"
    }

    /**
     * Keys missing from the fields yield empty strings. When fields itself is null, only the
     * description is kept, and the tracking and accessibility values are emptied even if the
     * entity has them.
     */
    override fun map(genericMobileItemEntity: GenericMobileItemEntity): GenericMobileTileModel = genericMobileItemEntity.fields?.let { fields ->
        val keyValuePairMap: Map<String, String> = Stream.of(fields)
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
    } ?: GenericMobileTileModel(genericMobileItemEntity.description.orEmpty(), "", "", "", "", "", "")

    /**
     * Each field map contributes only its first key and that key's value; an empty field map makes
     * next() throw.
     */
    private fun mapToFirstKey(fieldMap: Map<String, String>) = fieldMap.keys.iterator().next()

    private fun mapToFirstValue(fieldMap: Map<String, String>) = fieldMap[fieldMap.keys.iterator().next()]!!
}
