/*
 * Holds one category tile's display, link, colour, webview and accessibility data, plus a mutable
 * selection flag.
 */
package app.tiles

import app.config2.WebviewOptions

data class CategoryTileViewModel(
    val categoryId: String,
    val title: String,
    val image: String,
    val isZenneTixTile: Boolean,
    val linkToScreen: String,
    val linkURL: String,
    val tileTextColor: String,
    val tileBackgroundColor: String,
    val webviewOptions: WebviewOptions,
    val trackingID: String?,
    val accessibilityLabel: String,
    val accessibilityHint: String
) : BaseTileViewModel() {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode and copy.
     */
    var isSelected: Boolean = false
}
