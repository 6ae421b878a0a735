/*
 * Holds one generic mobile tile's data, with getters that re-expose constructor values under other
 * names.
 */
package app.tiles

data class GenericMobileTileViewModel(
    val description: String,
    val linkToScreen: String,
    val hybrisId: String,
    val  isMyRecipes: Boolean,
    val title: String,
    val trackingID: String?,
    val accessibilityLabel: String,
    val accessibilityHint: String,
): BaseTileViewModel() {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copy resets it to false.
     */
    var isVisible: Boolean = false
    val heading: String
        get() = title
    val descriptionText: String
        get() = description
    val hybrisIdText: String
        get() = hybrisId
    val linkToScreenPath: String
        get() = linkToScreen
    val isMyRecipesEnabled: Boolean
        get() = isMyRecipes
}
