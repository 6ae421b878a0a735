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

    fun getBUILD_TYPE(): String = config?.buildType ?: ""

    fun getBaseUrl(): String = config?.baseUrl ?: ""

    fun getApiKey(): String = config?.serviceApiKey ?: ""

    fun getSignatureHash(): String = config?.signature ?: ""

    fun getSecondarySignatureHash(): String = config?.firebaseAppBundleSignature ?: ""

    fun getWebViewBaseUrl(): String = config?.webViewBaseUrl ?: ""

    fun getAppId(): String = config?.campaignMonitorListKey ?: ""

    fun getDynatraceApplicationId(): String = config?.dynatraceApplicationId ?: ""

    fun getDynatraceBeaconUrl(): String = config?.dynatraceBeaconUrl ?: ""

    fun getOneTrustDomainId(): String = config?.oneTrustAppID ?: ""

    companion object {
        private val INSTANCE = AppConfigProvider(EnvironmentType.PROD.get(), null)

        @JvmStatic
        fun getInstance(): AppConfigProvider = INSTANCE
    }
}
