/*
 * Screen and navigation calls that SettingsPresenter makes on the settings activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface SettingsView : BaseView {
    fun showMainSettings()
    fun navigateBack()
    fun showStoreLocatorPermission()
}
