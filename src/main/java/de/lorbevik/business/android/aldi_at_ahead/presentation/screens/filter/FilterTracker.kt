/*
 * Receives the labels of facets that currently have a selection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter

interface FilterTracker {
    fun trackSelectedFilters(selectedFilters: List<String>)
}
