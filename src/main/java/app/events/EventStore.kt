/*
 * Storage contract for event records. Its seven methods match EventDao's signatures exactly,
 * covering insert, priority summaries, lookups by id and deletion.
 */
package app.events

interface EventStore {

    suspend fun insertRecord(record: EventRecord)
    suspend fun queryPriority(isPriority: Boolean, limitRows: Int): List<EventSummary>
    suspend fun queryByIds(recordIds: List<Long>): List<EventRecord>
    suspend fun deleteRecords(records: List<EventRecord>)
    suspend fun deleteByIds(recordIds: List<Long>)
    suspend fun deleteAll()
    suspend fun deleteExpired(retentionTime: Long, now: Long)
}
