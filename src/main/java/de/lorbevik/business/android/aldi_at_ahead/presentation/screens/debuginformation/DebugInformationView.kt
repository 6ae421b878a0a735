/*
 * Declares the view calls the debug-info presenter uses to show entries, environment choices,
 * share text and progress.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation

import app.basket.NameValuePair
import app.wishlist.view.WishlistView

interface DebugInformationView : WishlistView {
    fun showDebugInfo(debugInfo: String)
    fun showEntries(entries: List<NameValuePair>)
    fun showEnvironments(environments: Array<String>)
    fun hideProgress()
    fun showProgress()

}
