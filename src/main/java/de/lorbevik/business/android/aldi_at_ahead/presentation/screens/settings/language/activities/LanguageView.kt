/*
 * Calls that LanguagePresenter makes on the language activity to show selection and go back.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface LanguageView : BaseView {
    fun navigateBack()

    fun showLanguageSelection()
}
