package app.data.response

import com.google.gson.annotations.SerializedName
import org.threeten.bp.f

data class CalendarEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("fentevexDate")
    val fentevexDate: f,
    @SerializedName("name")
    val name: String
)
