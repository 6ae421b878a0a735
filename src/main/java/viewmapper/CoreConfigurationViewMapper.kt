/*
 * Wraps an app configuration, together with four of its URLs read out in constructor order, into a
 * ConfigurationViewModel for the view.
 */
package viewmapper

import app.config.AppConfiguration
import configuration.ConfigurationViewModel
import javax.inject.Inject

class CoreConfigurationViewMapper @Inject constructor() {

    fun map(config: AppConfiguration): ConfigurationViewModel = ConfigurationViewModel(
        config,
        config.webViewBaseUrl,
        config.paymentPageUrl,
        config.detailsUrl,
        config.prefrencesUrl
    )
}
