/*
 * Room entity storing one event per row in the events table.
 */
package app.events

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "events")
data class EventRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val event: String,
    val timestamp: Long,
    val isPriorityData: Boolean,
    val eventSizeBytes: Int
)
