/*
 * Holds one dated entry: id, optional name and date-time, and subcategories as one string.
 */
package zennetix

import org.threeten.bp.LocalDateTime

data class ZenneTixDateModel(val id: String, val name: String?, val date: LocalDateTime?, val subcategories: String)
