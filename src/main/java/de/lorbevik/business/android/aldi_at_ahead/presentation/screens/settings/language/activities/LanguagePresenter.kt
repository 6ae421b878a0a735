/*
 * Passes LanguageActivity's two requests, opening language selection and going back, straight to
 * its view through withView, with no logic and no use of the configuration interactor here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class LanguagePresenter @Inject constructor(
    languageView: LanguageView,
    configurationInteractor: ConfigurationInteractor,
) : BasePresenter<LanguageView, ConfigurationInteractor>(
    languageView,
    configurationInteractor,
) {
    fun navigateBack() = withView(LanguageView::navigateBack)

    fun initialize() = withView(LanguageView::showLanguageSelection)
}
