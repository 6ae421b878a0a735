/*
 * Holds one subcategory row and whether it has deeper subcategories.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

data class SubcategoryViewModel(
    var id: String,
    val name: String?,
    var hasSubcategory: Boolean
)
