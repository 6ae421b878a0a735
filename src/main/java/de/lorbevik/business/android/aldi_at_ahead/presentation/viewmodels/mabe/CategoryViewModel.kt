/*
 * Holds one category's display data plus a mutable expanded flag, which callers can reach directly
 * as a JVM field or through isExpanded and setExpanded.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

import app.basket.PropositionMessageViewModel

class CategoryViewModel(
    private var type: String,
    val id: String,
    val name: String,
    private val url: String,
    val subcategories: List<SubcategoryViewModel>,
    val icon: PropositionMessageViewModel?
) {
    @JvmField
    var expanded = false

    fun isExpanded(): Boolean = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
