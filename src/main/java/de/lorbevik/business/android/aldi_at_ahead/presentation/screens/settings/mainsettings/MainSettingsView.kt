/*
 * Lets the presenter ask for navigation and row visibility changes without using Android view
 * types.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings

import app.wishlist.view.WishlistView

interface MainSettingsView : WishlistView {

    fun goToFavouriteStoreSettings()

    fun goToNotificationSettings()

    fun goToLanguageSelectionScreen()

    fun goToNewsPermissionScreen()

    fun setLanguageSectionVisible(visible: Boolean)

    fun setNewsPermissionSectionVisible(visible: Boolean)
}
