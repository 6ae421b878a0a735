package app.config2

import android.content.Context
import app.environment.EnvironmentConfigs
import de.lorbevik.business.android.aldi_at_ahead.utils.EnvironmentType
import timber.log.Timber
import java.util.Properties

/**
 * The environment the app runs against and that environment's settings (build type, service URLs,
 * keys), read by [init] from the asset Environment.properties as the debug screen reads it. Until then,
 * or without that asset, every value reads as an empty string.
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
        @Volatile
        private var INSTANCE = AppConfigProvider(EnvironmentType.PROD.get(), null)

        @JvmStatic
        fun getInstance(): AppConfigProvider = INSTANCE

        /**
         * Runs before the application's component is built: NetworkModule reads the base URL once,
         * when it loads.
         */
        @JvmStatic
        fun init(context: Context) {
            val properties = Properties()
            try {
                context.assets.open("Environment.properties").use { properties.load(it) }
            } catch (e: Exception) {
                Timber.e(e)
                return
            }
            INSTANCE = AppConfigProvider(INSTANCE.environment, EnvironmentConfigs.configFor(INSTANCE.environment, properties))
        }
    }
}
