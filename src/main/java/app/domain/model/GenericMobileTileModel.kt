/*
 * Value holder for a generic mobile tile: seven read-only strings covering text, a screen link,
 * ids, tracking and accessibility copy. Equality, hashing and printing are written out by hand
 * over every property, so a new property counts in them only once it is added to all three.
 */
package app.domain.model

class GenericMobileTileModel(
    val description: String,
    val linkToScreen: String,
    val hybrisId: String,
    val title: String,
    val trackingId: String?,
    val accessibilityLabel: String,
    val accessibilityHint: String,
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericMobileTileModel) return false

        if (description != other.description) return false
        if (linkToScreen != other.linkToScreen) return false
        if (hybrisId != other.hybrisId) return false
        if (title != other.title) return false
        if (trackingId != other.trackingId) return false
        if (accessibilityLabel != other.accessibilityLabel) return false
        if (accessibilityHint != other.accessibilityHint) return false

        return true
    }

    /**
     * Folds properties in declaration order as 31 * result + hash, with Int overflow wrapping
     * silently; a null trackingId contributes 0.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + linkToScreen.hashCode()
        result = 31 * result + hybrisId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        result = 31 * result + accessibilityLabel.hashCode()
        result = 31 * result + accessibilityHint.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints trackingId under the label trackingID.
        return "GenericMobileTileModel(description=$description, linkToScreen=$linkToScreen, hybrisId=$hybrisId, title=$title, trackingID=$trackingId, accessibilityLabel=$accessibilityLabel, accessibilityHint=$accessibilityHint)"
    }
}
