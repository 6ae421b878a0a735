/*
 * Relays a product safety contact view model to the injected view through BasePresenter's
 * withView; the ConfigurationInteractor2 is only passed on to the base class.
 */
package app.manufacturer

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactViewModel
import javax.inject.Inject

class ProductSafetyContactPresenter @Inject constructor(
    manufacturerInformationView: ProductSafetyContactView,
    baseInteractor: ConfigurationInteractor2
) : BasePresenter<ProductSafetyContactView, ConfigurationInteractor2>(
    manufacturerInformationView, baseInteractor
) {
    /**
     * Called from the fragment's readArguments; the view then binds the model and wires its email
     * action.
     */
    fun presentContact(productSafetyContactInformationViewModel: ProductSafetyContactViewModel) {
        withView { it.showContactInformation(productSafetyContactInformationViewModel) }
    }
}
