/*
 * Screen contract for the username step: the presenter pushes its built model through
 * showViewModel and requests navigation through showNextScreen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import app.basket.RegistrationUserNameViewModel

interface RegistrationUserNameView : BaseView {

    fun showNextScreen()

    fun showViewModel(viewModel: RegistrationUserNameViewModel)
}
