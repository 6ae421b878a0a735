package app.events

/**
 * An events row without its body, as EventDao.queryPriority selects it.
 */
data class EventSummary(
    val id: Long,
    val timestamp: Long,
    val isPriorityData: Boolean,
    val eventSizeBytes: Int
)
