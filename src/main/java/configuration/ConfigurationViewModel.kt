package configuration

import app.config.AppConfiguration

/**
 * The web view addresses of the app configuration, with the configuration they come from.
 */
class ConfigurationViewModel(
    val config: AppConfiguration,
    val webViewBaseUrl: String?,
    val paymentPageUrl: String?,
    val detailsUrl: String?,
    val prefrencesUrl: String?
) {
    /**
     * Whether account links get the mobile handshake token. The configuration has no key for it
     * yet, so links open plain.
     */
    val mobileHandshakeEnabled: Boolean = false
}
