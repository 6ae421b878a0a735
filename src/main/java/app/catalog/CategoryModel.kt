/*
 * Immutable catalog category: identifiers, display name, URL, optional proposition message, and
 * nested subcategories.
 */
package app.catalog

import models.PropositionMessageModel

data class CategoryModel(
    val type: String,
    val id: String,
    val lastModified: String?,
    val name: String,
    val url: String,
    val propositionMessage: PropositionMessageModel?,
    val subcategories: List<SubcategoryModel>
)
