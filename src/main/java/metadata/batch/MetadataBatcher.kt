/*
 * Takes the longest leading run of metadata events that fits a size limit, first moving any event
 * that cannot fit even alone into an overflow list.
 */
package metadata.batch

import events.MetadataEvent

class MetadataBatcher(private val offset: Int) {
    fun takeWithinLimit(
        metaData: List<MetadataEvent>,
        limit: Long,
        offset: Int,
    ): List<MetadataEvent> {
        if(metaData.isEmpty()) return metaData

        var totalSize = offset
        return buildList {
            for(data in metaData) {
                totalSize += data.size() + 1
                // Each event counts its size plus one, and the check takes one back off; e.g.
                // offset 2, limit 10, sizes 4 then 5 give 6 then 12, so only the first event fits.
                if (totalSize - 1 > limit) break else add(data)
            }
        }
    }

    fun splitIntoBatches(
        metaData: List<MetadataEvent>,
        limit: Long,
    ): Pair<List<MetadataEvent>, List<MetadataEvent>> {
        if(metaData.isEmpty()) return emptyList<MetadataEvent>() to emptyList()

        val mutableMetaData = metaData.toMutableList()
        val overflow = mutableListOf<MetadataEvent>()
        var batchToSend = emptyList<MetadataEvent>()

        do {
            batchToSend = takeWithinLimit(
                metaData = mutableMetaData,
                limit = limit,
                offset = offset
            )
            // An empty batch means the first event fits nowhere, so it goes to overflow and the
            // rest are retried.
            if(batchToSend.isEmpty()) {
                val event = mutableMetaData.first()
                overflow.add(event)
                mutableMetaData.remove(event)
            }
        } while (batchToSend.isEmpty() && mutableMetaData.isNotEmpty())

        return batchToSend to overflow
    }
}
