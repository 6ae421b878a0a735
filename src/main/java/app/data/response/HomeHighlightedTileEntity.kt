/*
 * Gson model of the highlighted home tile, binding JSON keys such as "ctaColour" and
 * "themeBoxColour" to renamed Kotlin properties. It carries the theme text and call-to-action
 * text, and a text colour and background colour string each for the CTA button, the theme box and
 * the date box. It also holds a calendar of CalendarEntity entries and upper limits on how many
 * past and future on-sale dates to show. Link, tracking, webview, component and accessibility
 * fields are nullable and may be missing from a response.
 */
package app.data.response

import app.config2.WebviewOptions
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

data class HomeHighlightedTileEntity(
    @SerializedName("highlighted_theme")
    val highlightedTheme: String,
    @SerializedName("cta_button_text")
    val ctaButtonText: String,
    @SerializedName("category_ID")
    val categoryId: String,
    @SerializedName("resourceType")
    val resourceType: String,
    @SerializedName("date")
    val date: LocalDateTime,
    @SerializedName("fileReference")
    val fileReference: String?,
    @SerializedName("pastOnSaleDatesMaxNum")
    val pastOnSaleDatesMaxNum: Int,
    @SerializedName("futureOnSaleDatesMaxNum")
    val futureOnSaleDatesMaxNum: Int,
    @SerializedName("calendar")
    val calendar: List<CalendarEntity>,
    @SerializedName("ctaTextColour")
    val ctaTextColor: String,
    @SerializedName("ctaColour")
    val ctaBackgroundColor: String,
    @SerializedName("themeBoxTextColour")
    val themeTextColor: String,
    @SerializedName("themeBoxColour")
    val themeBackgroundColor: String,
    @SerializedName("dateBoxTextColour")
    val dateTextColor: String,
    @SerializedName("dateBoxColour")
    val dateBackgroundColor: String,

    @SerializedName("trackingID")
    val trackingID: String?,

    @SerializedName("linkToScreen")
    val linkToScreen: String?,

    @SerializedName("linkPath")
    val linkPath: String?,

    @SerializedName("webviewOptions")
    val webviewOptions: WebviewOptions?,

    @SerializedName("showFentevexComponent")
    val showFentevexComponent: Boolean?,

    @SerializedName("accessibilityLabel")
    val accessibilityLabel: String?,

    @SerializedName("accessibilityHint")
    val accessibilityHint: String?

)
