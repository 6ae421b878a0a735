/*
 * Holds a greeting tile's text and brochure link, exposing the icon flag through a read-only
 * getter.
 */
package app.tiles

data class GreetingTileViewModel(
    val greeting: String,
    val brochureLinkUrl: String,
    private val enableBrochureIcon: Boolean,
): BaseTileViewModel() {
    val isBrochureIconEnabled: Boolean
        get() = enableBrochureIcon
}
