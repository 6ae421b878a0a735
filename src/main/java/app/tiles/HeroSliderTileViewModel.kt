/*
 * Holds one hero slider slide's call-to-action styling, link targets and tracking data, and works
 * out call-to-action visibility once at construction.
 */
package app.tiles

import app.config2.WebviewOptions

data class HeroSliderTileViewModel(
    val ctaLabel: String,
    val ctaColour: String,
    val ctaTextColour: String,
    val fileReference: String,
    val linkToScreen: String,
    val linkURL: String,
    val hybrisId: String,
    val webviewOptions: WebviewOptions,
    private val mboxName: String,
    val trackingID: String?,
    private val linkPath: String?,
    private val embeddedView: Boolean,
    private val category_ID: String,
    val isPreiskick: Boolean = false,
    val categoryName: String,
    private val accessibilityLabel: String,
    private val accessibilityHint: String,
    ): BaseTileViewModel() {
    /**
     * Set once in init from constructor values and never changed afterwards; copy runs init again
     * with the new values.
     */
    private val ctaVisible : Boolean
    init {
        // The call-to-action is only shown when it links somewhere and has a label
        ctaVisible = !(linkToScreen.contentEquals("no_link") || ctaLabel.isEmpty())
    }

    /**
     * Example: ctaLabel "Shop" with linkToScreen "no_link" gives false, an empty ctaLabel gives
     * false, and "Shop" with any other screen gives true.
     */
    val isCtaVisible: Boolean get() = ctaVisible

}
