/*
 * Event filtering is either off, or on with a high-priority-only flag.
 */
package app.serverdata

sealed class EventFilterState {
    data object Disabled : EventFilterState()
    data class Enabled(val onlyHighPriorityEvents: Boolean) : EventFilterState()
}
