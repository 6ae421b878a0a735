/*
 * Builds the username step of registration from configuration. initialize finds the registration
 * screen, looks up the subscription feature inside it, maps that feature's components to a view
 * model, stores the submitted flag on it and hands it to the view. isNextEnabled reads that stored
 * model, so it may only be called after initialize. onNextClicked only asks the view to advance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.RegistrationComponentsMapper
import navigation.DialogConfig
import app.basket.RegistrationUserNameViewModel
import javax.inject.Inject

class RegistrationUserNamePresenter @Inject constructor(
    view: RegistrationUserNameView,
    interactor: ConfigurationInteractor,
    private val registrationUserNameViewMapper: RegistrationComponentsMapper
) : BasePresenter<RegistrationUserNameView, ConfigurationInteractor>(view, interactor) {

    /**
     * Set only by initialize; reading it earlier through isNextEnabled throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var registrationUserNameViewModel: RegistrationUserNameViewModel

    fun isNextEnabled(): Boolean {
        return registrationUserNameViewModel.usernameComponent.isDisplay
    }

    fun initialize(isSubmitted: Boolean) {
        registrationUserNameViewModel = registrationUserNameViewMapper.map(
            getNavigationResolver().findFeatureInScreen(getNavigationResolver().findScreen(DialogConfig.REGISTRATION.screenKey), DialogConfig.SUBSCRIPTION.screenKey).components
        )
            .apply { this.submitted = isSubmitted }
        withView { view -> view.showViewModel(registrationUserNameViewModel) }
    }

    fun onNextClicked() {
        withView { view -> view.showNextScreen() }
    }
}
