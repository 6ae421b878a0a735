package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

/**
 * Maps each user action to exactly one view event and adds no logic of its own. Login success
 * leads to finishWithResult; the two CTAs lead to login or the main screen.
 */
class ConfirmationEmailPresenter @Inject constructor(
        view: ConfirmationEmailView,
        interactor: ConfigurationInteractor
) : BasePresenter<ConfirmationEmailView, ConfigurationInteractor>(view, interactor) {

    /**
     * Called if the user hits our CTA BUTTON.
     */
    fun onSecondaryCtaClicked() = withView { view -> dispatchOpenMain(view) }

    /**
     * Called if the user hits our CTA.
     */
    fun onPrimaryCtaClicked() = withView { view -> dispatchLogin(view) }

    /**
     * Called if the login screen has returned RESULT_OK.
     */
    fun onLoginResultOk() = withView { view -> dispatchFinish(view) }

    /**
     * Only dispatches the [ConfirmationEmailView.openMainScreen] event.
     *
     * @param view The view to dispatch to.
     */
    private fun dispatchOpenMain(view: ConfirmationEmailView) = view.openMainScreen()

    /**
     * Only dispatches the [ConfirmationEmailView.openLoginScreen] event.
     *
     * @param view The view to dispatch to.
     */
    private fun dispatchLogin(view: ConfirmationEmailView) = view.openLoginScreen()

    /**
     * Only dispatches the [ConfirmationEmailView.finishWithResult] event.
     *
     * @param view The view to dispatch to.
     */
    private fun dispatchFinish(view: ConfirmationEmailView) = view.finishWithResult()
}
