package models

/**
 * One selectable value of a [FacetGroup].
 */
data class FacetInput(
    val code: String,
    val count: Int,
    val name: String,
    val isSelected: Boolean
)
