package app.config2

/**
 * Environment Config Module Entity for environment configuration
 */
data class EnvironmentConfigEntity(
    val buildType: String,
    val baseUrl: String,
    val serviceApiKey: String,
    val signature: String,
    val webViewBaseUrl: String,
    val campaignMonitorListKey: String,
    val dynatraceApplicationId: String,
    val dynatraceBeaconUrl: String,
    val oneTrustAppID: String,
    val googleSignInClientId: String,
    val firebaseAppBundleSignature: String
)
