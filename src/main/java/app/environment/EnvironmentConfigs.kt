/*
 * Turns an environment name into an EnvironmentConfigEntity by reading that environment's keys
 * from a Properties object, and maps the app's build type to a short name. configFor is the entry
 * point. It returns null for null properties, resolveConfig picks one builder per environment, and
 * each builder reads its keys through getPropertyValue. That helper strips double quotes and
 * returns an empty string for an absent key, so a missing key never throws but leaves its field
 * empty. Several builders read the same keys, so editing a shared key changes more than one
 * environment.
 */
package app.environment

import app.config2.AppConfigProvider
import app.config2.EnvironmentConfigEntity
import de.lorbevik.business.android.aldi_at_ahead.utils.EnvironmentType
import java.util.Locale
import java.util.Properties
import kotlin.jvm.JvmStatic

object EnvironmentConfigs {

    /**
     * Retrieve the build type name for the currently configured build type.
     */
    @JvmStatic
    fun getBuildType(): String {
        // Only these five exact upper-case names are renamed, for example "QA1" gives "uat" and
        // "PROD" gives "release". Every other value falls to the else branch and is lowercased
        // with the default locale, including a lower-case "qa1", which stays "qa1", and "DEBUG",
        // which becomes "debug". The provider is queried a second time in that branch.
        return when (AppConfigProvider.getInstance().getBUILD_TYPE()) {
            "QA1" -> "uat"
            "QA2" -> "uat2"
            "PROD" -> "release"
            "TEST2" -> "qa2"
            "TEST1" -> "qa1"
            else -> AppConfigProvider.getInstance().getBUILD_TYPE().lowercase(Locale.getDefault())
        }
    }

    /**
     * Retrieve the environment details for the given [selectedEnvironment].
     */
    @JvmStatic
    fun configFor(
        selectedEnvironment: String,
        properties: Properties?
    ): EnvironmentConfigEntity? =
        properties?.let { resolveConfig(selectedEnvironment, properties) }

    /**
     * Returns null for a name that matches no branch, so a caller of configFor gets the same null
     * for an unknown name as for missing properties. The input is uppercased with the default
     * locale before comparing, so "qa2" or "Qa2" reaches the QA2 branch only when
     * EnvironmentType.QA2.get() returns that upper-case text.
     */
    private fun resolveConfig(
        selectedEnvironment: String,
        properties: Properties
    ): EnvironmentConfigEntity? =
        when (selectedEnvironment.uppercase(Locale.getDefault())) {
            // Branches are checked top to bottom, and the first get() value equal to the
            // uppercased name wins.
            EnvironmentType.TEST1.get() -> test1Config(properties)
            EnvironmentType.TEST2.get() -> test2Config(properties)
            EnvironmentType.QA1.get() -> qa1Config(properties)
            EnvironmentType.QA2.get() -> qa2Config(properties)
            EnvironmentType.PROD.get() -> prodConfig(properties)
            EnvironmentType.HOTFIX.get() -> hotfixConfig(properties)
            EnvironmentType.MOCK.get() -> mockConfig(properties)
            else -> null
        }

    /**
     * Besides its own HOTFIX_ keys, this reads the DE_QA1 campaign key, the two DEBUG_ keys and
     * CH_TEST_ONETRUST_APP_ID, the same shared keys that qa1Config and qa2Config read.
     */
    private fun hotfixConfig(properties: Properties) = EnvironmentConfigEntity(
        buildType = properties.getPropertyValue("HOTFIX_BUILD_TYPE"),
        baseUrl = properties.getPropertyValue("HOTFIX_BASE_URL"),
        serviceApiKey = properties.getPropertyValue("HOTFIX_SERVICE_API_KEY"),
        signature = properties.getPropertyValue("HOTFIX_SIGNATURE"),
        webViewBaseUrl = properties.getPropertyValue("HOTFIX_WEBVIEW_BASE_URL"),
        campaignMonitorListKey = properties.getPropertyValue("DE_QA1_ADOBE_CAMPAIGN_CLASSIC_KEY"),
        dynatraceApplicationId = properties.getPropertyValue("DEBUG_DYNATRACE_APPLICATION_ID"),
        dynatraceBeaconUrl = properties.getPropertyValue("DEBUG_DYNATRACE_BEACON_URL"),
        oneTrustAppID = properties.getPropertyValue("CH_TEST_ONETRUST_APP_ID"),
        googleSignInClientId = properties.getPropertyValue("CH_GOOGLE_SIGN_IN_CLIENT_ID"),
        firebaseAppBundleSignature = properties.getPropertyValue("CH_FIREBASE_APP_BUNDLE_SIGNATURE")
    )

    /**
     * Reads MOCK_ keys for the first five fields and its own MOCK_ONETRUST_APP_ID, but takes the
     * campaign list key from DE_TEST2, which test1Config and test2Config also read.
     */
    private fun mockConfig(properties: Properties) = EnvironmentConfigEntity(
        buildType = properties.getPropertyValue("MOCK_BUILD_TYPE"),
        baseUrl = properties.getPropertyValue("MOCK_BASE_URL"),
        serviceApiKey = properties.getPropertyValue("MOCK_SERVICE_API_KEY"),
        signature = properties.getPropertyValue("MOCK_SIGNATURE"),
        webViewBaseUrl = properties.getPropertyValue("MOCK_WEBVIEW_BASE_URL"),
        campaignMonitorListKey = properties.getPropertyValue("DE_TEST2_ADOBE_CAMPAIGN_CLASSIC_KEY"),
        dynatraceApplicationId = properties.getPropertyValue("DEBUG_DYNATRACE_APPLICATION_ID"),
        dynatraceBeaconUrl = properties.getPropertyValue("DEBUG_DYNATRACE_BEACON_URL"),
        oneTrustAppID = properties.getPropertyValue("MOCK_ONETRUST_APP_ID"),
        googleSignInClientId = properties.getPropertyValue("CH_GOOGLE_SIGN_IN_CLIENT_ID"),
        firebaseAppBundleSignature = properties.getPropertyValue("CH_FIREBASE_APP_BUNDLE_SIGNATURE")
    )

    /**
     * The application id and beacon url fields are set to empty strings here instead of being
     * read, so no property can fill them for this environment. CH_PROD_ONETRUST_APP_ID is read by
     * no other builder.
     */
    private fun prodConfig(properties: Properties) = EnvironmentConfigEntity(
        buildType = properties.getPropertyValue("PROD_BUILD_TYPE"),
        baseUrl = properties.getPropertyValue("PROD_BASE_URL"),
        serviceApiKey = properties.getPropertyValue("PROD_SERVICE_API_KEY"),
        signature = properties.getPropertyValue("PROD_SIGNATURE"),
        webViewBaseUrl = properties.getPropertyValue("PROD_WEBVIEW_BASE_URL"),
        campaignMonitorListKey = properties.getPropertyValue("DE_QA1_ADOBE_CAMPAIGN_CLASSIC_KEY"),
        dynatraceApplicationId = "",
        dynatraceBeaconUrl = "",
        oneTrustAppID = properties.getPropertyValue("CH_PROD_ONETRUST_APP_ID"),
        googleSignInClientId = properties.getPropertyValue("CH_GOOGLE_SIGN_IN_CLIENT_ID"),
        firebaseAppBundleSignature = properties.getPropertyValue("CH_FIREBASE_APP_BUNDLE_SIGNATURE")
    )

    /**
     * Differs from qa1Config only in the QA2_ prefix of its first five keys; the other six keys
     * are the same as there.
     */
    private fun qa2Config(properties: Properties) = EnvironmentConfigEntity(
        buildType = properties.getPropertyValue("QA2_BUILD_TYPE"),
        baseUrl = properties.getPropertyValue("QA2_BASE_URL"),
        serviceApiKey = properties.getPropertyValue("QA2_SERVICE_API_KEY"),
        signature = properties.getPropertyValue("QA2_SIGNATURE"),
        webViewBaseUrl = properties.getPropertyValue("QA2_WEBVIEW_BASE_URL"),
        campaignMonitorListKey = properties.getPropertyValue("DE_QA1_ADOBE_CAMPAIGN_CLASSIC_KEY"),
        dynatraceApplicationId = properties.getPropertyValue("DEBUG_DYNATRACE_APPLICATION_ID"),
        dynatraceBeaconUrl = properties.getPropertyValue("DEBUG_DYNATRACE_BEACON_URL"),
        oneTrustAppID = properties.getPropertyValue("CH_TEST_ONETRUST_APP_ID"),
        googleSignInClientId = properties.getPropertyValue("CH_GOOGLE_SIGN_IN_CLIENT_ID"),
        firebaseAppBundleSignature = properties.getPropertyValue("CH_FIREBASE_APP_BUNDLE_SIGNATURE")
    )

    /**
     * The first five keys use the QA1_ prefix; the DE_QA1 campaign key is also read by the prod,
     * hotfix and QA2 builders.
     */
    private fun qa1Config(properties: Properties) = EnvironmentConfigEntity(
        buildType = properties.getPropertyValue("QA1_BUILD_TYPE"),
        baseUrl = properties.getPropertyValue("QA1_BASE_URL"),
        serviceApiKey = properties.getPropertyValue("QA1_SERVICE_API_KEY"),
        signature = properties.getPropertyValue("QA1_SIGNATURE"),
        webViewBaseUrl = properties.getPropertyValue("QA1_WEBVIEW_BASE_URL"),
        campaignMonitorListKey = properties.getPropertyValue("DE_QA1_ADOBE_CAMPAIGN_CLASSIC_KEY"),
        dynatraceApplicationId = properties.getPropertyValue("DEBUG_DYNATRACE_APPLICATION_ID"),
        dynatraceBeaconUrl = properties.getPropertyValue("DEBUG_DYNATRACE_BEACON_URL"),
        oneTrustAppID = properties.getPropertyValue("CH_TEST_ONETRUST_APP_ID"),
        googleSignInClientId = properties.getPropertyValue("CH_GOOGLE_SIGN_IN_CLIENT_ID"),
        firebaseAppBundleSignature = properties.getPropertyValue("CH_FIREBASE_APP_BUNDLE_SIGNATURE")
    )

    /**
     * Uses TEST1_ keys for the first five fields but the DE_TEST2 campaign list key, the same one
     * test2Config and mockConfig read.
     */
    private fun test1Config(properties: Properties) = EnvironmentConfigEntity(
        buildType = properties.getPropertyValue("TEST1_BUILD_TYPE"),
        baseUrl = properties.getPropertyValue("TEST1_BASE_URL"),
        serviceApiKey = properties.getPropertyValue("TEST1_SERVICE_API_KEY"),
        signature = properties.getPropertyValue("TEST1_SIGNATURE"),
        webViewBaseUrl = properties.getPropertyValue("TEST1_WEBVIEW_BASE_URL"),
        campaignMonitorListKey = properties.getPropertyValue("DE_TEST2_ADOBE_CAMPAIGN_CLASSIC_KEY"),
        dynatraceApplicationId = properties.getPropertyValue("DEBUG_DYNATRACE_APPLICATION_ID"),
        dynatraceBeaconUrl = properties.getPropertyValue("DEBUG_DYNATRACE_BEACON_URL"),
        oneTrustAppID = properties.getPropertyValue("CH_TEST_ONETRUST_APP_ID"),
        googleSignInClientId = properties.getPropertyValue("CH_GOOGLE_SIGN_IN_CLIENT_ID"),
        firebaseAppBundleSignature = properties.getPropertyValue("CH_FIREBASE_APP_BUNDLE_SIGNATURE")
    )

    /**
     * Mirrors test1Config with TEST2_ keys. CH_GOOGLE_SIGN_IN_CLIENT_ID and
     * CH_FIREBASE_APP_BUNDLE_SIGNATURE are read by all seven builders.
     */
    private fun test2Config(properties: Properties) = EnvironmentConfigEntity(
        buildType = properties.getPropertyValue("TEST2_BUILD_TYPE"),
        baseUrl = properties.getPropertyValue("TEST2_BASE_URL"),
        serviceApiKey = properties.getPropertyValue("TEST2_SERVICE_API_KEY"),
        signature = properties.getPropertyValue("TEST2_SIGNATURE"),
        webViewBaseUrl = properties.getPropertyValue("TEST2_WEBVIEW_BASE_URL"),
        campaignMonitorListKey = properties.getPropertyValue("DE_TEST2_ADOBE_CAMPAIGN_CLASSIC_KEY"),
        dynatraceApplicationId = properties.getPropertyValue("DEBUG_DYNATRACE_APPLICATION_ID"),
        dynatraceBeaconUrl = properties.getPropertyValue("DEBUG_DYNATRACE_BEACON_URL"),
        oneTrustAppID = properties.getPropertyValue("CH_TEST_ONETRUST_APP_ID"),
        googleSignInClientId = properties.getPropertyValue("CH_GOOGLE_SIGN_IN_CLIENT_ID"),
        firebaseAppBundleSignature = properties.getPropertyValue("CH_FIREBASE_APP_BUNDLE_SIGNATURE")
    )

}
