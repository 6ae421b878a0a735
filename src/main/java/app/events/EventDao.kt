/*
 * Room data-access interface for the events table. It inserts records, reads summaries filtered by
 * priority, and fetches or deletes rows by id. It can also purge every row or only the expired
 * ones.
 */
package app.events

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface EventDao {

    @Insert
    suspend fun insertRecord(record: EventRecord)

    /**
     * Only the summary columns are selected, so the event text is left out. LIMIT caps how many
     * rows come back.
     */
    @Query("SELECT id, timestamp, isPriorityData, eventSizeBytes FROM events WHERE isPriorityData = :isPriority LIMIT :limitRows")
    suspend fun queryPriority(isPriority: Boolean, limitRows: Int): List<EventSummary>

    @Query("SELECT * FROM events WHERE id IN (:recordIds)")
    suspend fun queryByIds(recordIds: List<Long>): List<EventRecord>

    @Delete
    suspend fun deleteRecords(records: List<EventRecord>)

    @Query("DELETE FROM events WHERE id IN (:recordIds)")
    suspend fun deleteByIds(recordIds: List<Long>)

    @Query("DELETE FROM events")
    suspend fun deleteAll()

    /**
     * A row is deleted when its age (now minus timestamp) exceeds retentionTime. For example,
     * retention 1000 and now 5000 delete every timestamp below 4000.
     */
    @Query("DELETE FROM events WHERE :retentionTime < :now - timestamp")
    suspend fun deleteExpired(retentionTime: Long, now: Long)
}
