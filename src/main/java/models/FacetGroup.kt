package models

/**
 * A filter group of a catalog result with its values.
 */
data class FacetGroup(
    val key: String,
    val label: String,
    val type: FacetType?,
    val inputs: List<FacetInput>
) {

    enum class FacetType {
        RADIO, RATINGREVIEW, SLIDER;

        companion object {
            /**
             * The type whose name matches the given facet type, ignoring case; null for any other.
             */
            @JvmStatic
            fun fromType(type: String?): FacetType? = values().firstOrNull { it.name.equals(type, ignoreCase = true) }
        }
    }
}
