/*
 * One node of a category tree; children nest recursively through subcategories.
 */
package app.catalog

data class SubcategoryModel(
    var id: String,
    val name: String?,
    val subcategories: List<SubcategoryModel>
)
