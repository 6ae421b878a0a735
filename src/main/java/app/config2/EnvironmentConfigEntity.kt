package app.config2

/**
 * Environment Config Module Entity for environment configuration
 */
data class EnvironmentConfigEntity(
    val BUILD_TYPE: String,
    val BASE_URL: String,
    val SERVICE_API_KEY: String,
    val SIGNATURE: String,
    val WEBVIEW_BASE_URL: String,
    val ADOBE_CAMPAIGN_CLASSIC_KEY: String,
    val DYNATRACE_APPLICATION_ID: String,
    val DYNATRACE_BEACON_URL: String,
    val ONETRUST_APP_ID: String,
    val GOOGLE_SIGN_IN_CLIENT_ID: String,
    val FIREBASE_APP_BUNDLE_SIGNATURE: String
)
