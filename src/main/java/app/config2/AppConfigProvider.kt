package app.config2

import de.lorbevik.business.android.aldi_at_ahead.utils.EnvironmentType

/**
 * The environment the app runs against and that environment's settings (build type, service URLs,
 * keys). Without settings of a build every value reads as an empty string.
 */
class AppConfigProvider(
    private val environment: String,
    private val config: EnvironmentConfigEntity?
) {
    fun getEnvironment(): String = environment

    fun getBUILD_TYPE(): String = config?.BUILD_TYPE ?: ""

    fun getBaseUrl(): String = config?.BASE_URL ?: ""

    fun getApiKey(): String = config?.SERVICE_API_KEY ?: ""

    fun getSignatureHash(): String = config?.SIGNATURE ?: ""

    fun getSecondarySignatureHash(): String = config?.FIREBASE_APP_BUNDLE_SIGNATURE ?: ""

    fun getWebViewBaseUrl(): String = config?.WEBVIEW_BASE_URL ?: ""

    fun getAppId(): String = config?.ADOBE_CAMPAIGN_CLASSIC_KEY ?: ""

    fun getDynatraceApplicationId(): String = config?.DYNATRACE_APPLICATION_ID ?: ""

    fun getDynatraceBeaconUrl(): String = config?.DYNATRACE_BEACON_URL ?: ""

    fun getOneTrustDomainId(): String = config?.ONETRUST_APP_ID ?: ""

    companion object {
        private val INSTANCE = AppConfigProvider(EnvironmentType.PROD.get(), null)

        @JvmStatic
        fun getInstance(): AppConfigProvider = INSTANCE
    }
}
