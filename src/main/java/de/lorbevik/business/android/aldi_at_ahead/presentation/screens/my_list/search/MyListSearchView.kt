/*
 * Lets the search presenter show suggestions, the no-results state, per-position selection and
 * error marks, and hide loading.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import facet.FacetItem
import app.wishlist.view.SessionManager

interface MyListSearchView : SessionManager {
    fun showSuggestions(list: List<FacetItem>)
    fun showNoResults()
    fun bindSuggestion(position: Int, item: FacetItem)
    fun showItemError(position: Int, itemSelected: Boolean)
    fun updateSelection(position: Int, added: Boolean, itemCount: Int, maxItemCount: Int)
    fun hideLoading()
}
