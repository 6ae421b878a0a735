/*
 * Holds an entry's id, optional name and date, plus preformatted date, month and weekday strings.
 */
package app.fentevex.model

import org.threeten.bp.LocalDateTime

data class FenteVexDateViewModel(
    val id: String,
    val name: String?,
    val date: LocalDateTime?,
    val subcategories: String,
    val formattedDate: String,
    val formattedMonth: String,
    val formattedDayOfWeek: String,
)
