/*
 * One option, such as a recipe search sort, and whether it is selected.
 */
package models

data class SelectableModel(
    val code: String,
    val name: String,
    val isSelected: Boolean
)
