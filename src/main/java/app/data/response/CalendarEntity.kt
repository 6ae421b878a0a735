/*
 * Gson model of one calendar entry: an id, a name and a fentevexDate read as a LocalDateTime.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

data class CalendarEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("fentevexDate")
    val fentevexDate: LocalDateTime,
    @SerializedName("name")
    val name: String
)
