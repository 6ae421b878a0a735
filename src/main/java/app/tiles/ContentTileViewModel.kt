/*
 * Holds one content tile's text, link, colour, webview, tracking and accessibility data, with a
 * derived no-link flag and a two-case tile type.
 */
package app.tiles

import app.config2.WebviewOptions

data class ContentTileViewModel(
    val title: String,
    val text: String,
    val buttonText: String,
    val linkToScreen: String,
    val hybrisId: String,
    val linkPath: String,
    val isEmbeddedView: Boolean,
    val type: TileType,
    val isZenneTixTile: Boolean,
    val tileBackgroundColor: String,
    val tileCTAColor: String,
    val tileCTABackgroundColor: String,
    val tileTitleColor: String,
    val webviewOptions: WebviewOptions?,
    val mboxId: String,
    val trackingID: String?,
    val fileReference: String?,
    val accessibilityLabel: String,
    val accessibilityHint: String
) : BaseTileViewModel() {

    var noLink : Boolean = false
    get() {
        field = linkToScreen.contentEquals("no_link")
        return field
    }

    /**
     * The two singleton cases let a when over type be exhaustive.
     */
    sealed class TileType {
        object StandardType : TileType()
        object SpecialType : TileType()
    }
}
