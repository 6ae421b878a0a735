package app.domain.model

import app.config2.WebviewOptions
import app.greeting.ItemModel
import org.threeten.bp.LocalDateTime

/**
 * The highlighted home tile: theme, call to action, date, calendar entries, colours, link and
 * accessibility texts.
 */
data class DefaultFilters(
    val highlightedTheme: String,
    val ctaButtonText: String,
    val categoryId: String,
    val date: LocalDateTime?,
    val fileReference: String,
    val pastOnSaleDatesMaxNum: Int,
    val futureOnSaleDatesMaxNum: Int,
    val calendar: List<ItemModel>,
    val ctaTextColor: String,
    val ctaBackgroundColor: String,
    val themeTextColor: String,
    val themeBackgroundColor: String,
    val dateTextColor: String,
    val dateBackgroundColor: String,
    val trackingID: String,
    val linkToScreen: String,
    val linkPath: String,
    val webviewOptions: WebviewOptions,
    val showFentevexComponent: Boolean,
    val accessibilityLabel: String,
    val accessibilityHint: String
) {
    companion object {
        /**
         * The tile used when the page has no highlighted tile: empty texts, no date, no entries.
         */
        @JvmStatic
        fun getDefault() = DefaultFilters(
            "", "", "", null, "", 0, 0, emptyList(), "", "", "", "", "", "", "", "", "",
            WebviewOptions(), false, "", ""
        )
    }
}
