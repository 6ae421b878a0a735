/*
 * Groups hero slider tiles with a resource type and a last-modified number; it extends no base
 * model, and equality compares the slider list element by element in order.
 */
package app.domain.model

class HeroSliderResponseTileModel(
    val resourceType: String,
    val lastModified: Long,
    val heroSliders: List<HeroSliderTileModel>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroSliderResponseTileModel) return false

        if (resourceType != other.resourceType) return false
        if (lastModified != other.lastModified) return false
        if (heroSliders != other.heroSliders) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resourceType.hashCode()
        // Long.hashCode folds the upper and lower 32 bits together into one Int.
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + heroSliders.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeroSliderResponseTileModel(resourceType=$resourceType, lastModified=$lastModified, heroSliderPar=$heroSliders)"
    }
}
