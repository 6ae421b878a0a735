package app.greeting

import org.threeten.bp.LocalTime

/**
 * One greeting of the greeting tile and the time of day it is shown in.
 */
data class GreetingItem(
    val validFrom: LocalTime,
    val validUntil: LocalTime,
    val title: String
)
