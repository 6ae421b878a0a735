/*
 * Callbacks for the home screen's back and search actions.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home

interface HomeView {
    fun onBackClick()
    fun onSearchClick()
}
