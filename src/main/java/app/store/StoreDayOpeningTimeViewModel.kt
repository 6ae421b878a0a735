/*
 * Holds one weekday's display text for opening hours, closed state, name and accessibility label.
 */
package app.store

data class StoreDayOpeningTimeViewModel(
    val day: String,
    var openedHours: String,
    var isClosed: Boolean,
    var name: String?,
    val accessibilityDayInWeek: String
)
