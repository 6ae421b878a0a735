/*
 * Holds the data for one feature tile, exposing its private accessibility texts only through
 * read-only getters.
 */
package app.tiles

import app.config2.WebviewOptions

data class FeatureTileViewModel(
    val productCategoryId: String,
    private val altText: String,
    val image: String,
    val categoryName: String,
    val linkToScreen: String,
    val isZenneTixTile: Boolean,
    val linkURL: String,
    val webviewOptions: WebviewOptions,
    val mboxId: String,
    val trackingID: String?,
    private val accessibilityLabel: String,
    private val accessibilityHint: String,
) :
    BaseTileViewModel() {

    /**
     * Private constructor values still count in the generated equals, hashCode and copy.
     */
    val getAccessibilityHint: String
        get() = accessibilityHint
    val getAccessibilityLabel: String
        get() = accessibilityLabel

}
