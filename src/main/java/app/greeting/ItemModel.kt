package app.greeting

import org.threeten.bp.LocalDateTime

/**
 * One calendar entry of the highlighted tile: id, special-buy date and name.
 */
data class ItemModel(
    val code: String,
    val date: LocalDateTime,
    val title: String
)
