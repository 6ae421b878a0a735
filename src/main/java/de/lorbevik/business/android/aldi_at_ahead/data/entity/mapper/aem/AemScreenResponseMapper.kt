/*
 * Reduces a screen response to a flat string map taken from one content entry. Entries described
 * as IOS are dropped, then the ANDROID entry or else the first remaining one is chosen, and each
 * of its single-entry field maps adds one key-value pair.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem

import aemscreen.AemContentEntity
import aemscreen.AemScreenResponseEntity
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import java.util.HashMap
import javax.inject.Inject

class AemScreenResponseMapper @Inject constructor() : BaseDataMapper<AemScreenResponseEntity, Map<String, String>>() {

    companion object {
        private const val ACCEPTED_DESCRIPTION = "ANDROID"
        private const val IGNORE_DESCRIPTION = "IOS"
    }

    override fun map(aemScreenResponseEntity: AemScreenResponseEntity): Map<String, String> {
        // Descriptions are matched exactly and case-sensitively: for descriptions [IOS, WEB,
        // ANDROID] the ANDROID entry is used, and for [IOS, WEB] the WEB entry is used.
        val contentEntities = Stream.of(aemScreenResponseEntity.data.contents)
            .filterNot(::filterIos)
            .toList()

        // The Android entry is preferred, otherwise the first remaining entry is used
        var aemContentEntity = Stream.of(contentEntities)
            .filter(::filterAndroid)
            .findFirst()
            .orElse(null)

        if (aemContentEntity == null) aemContentEntity = Stream.of(contentEntities)
            .findFirst()
            .orElse(null)

        // When no entry remains, for example when the response holds only IOS entries, an empty
        // HashMap is returned.
        return aemContentEntity?.let {
            Stream.of(it.fields)
                // Each single-entry map contributes its key and value to the result
                .collect(Collectors.toMap(::mapToFirstKey, ::mapToFirstValue))
        } ?: HashMap()
    }

    private fun filterIos(contentEntity: AemContentEntity): Boolean = IGNORE_DESCRIPTION == contentEntity.description

    private fun filterAndroid(contentEntity: AemContentEntity): Boolean = ACCEPTED_DESCRIPTION == contentEntity.description

    /**
     * Only the first key of each field map is used, so each map must hold at least one entry;
     * calling next() on an empty key set throws.
     */
    private fun mapToFirstKey(contentEntityMap: Map<String, String>): String = contentEntityMap.keys.iterator().next()

    private fun mapToFirstValue(contentEntityMap: Map<String, String>): String = contentEntityMap[contentEntityMap.keys.iterator().next()]!!
}
