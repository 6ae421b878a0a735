/*
 * Tracking hook that SearchTabPresenter calls from onLocateStores.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

interface SearchTabTracker {

    fun trackSearchTab()
}
