/*
 * Carries the analytics-consent screen texts, link and timestamp. Every field is private, so
 * outside code reaches them only through equals, hashCode, toString and copy.
 */
package app.config

data class ConsentForAnalyticsScreenModel(
    private val analyticsMoreInfoScreenTitle: String,
    private val onboardingAnalyticsCopy: String,
    private val analyticsMoreInfoScreenText: String,
    private val analyticsMoreInfoLink: String,
    private val onboardingAnalyticsAccept: String,
    private val onboardingAnalyticsDecline: String,
    private val onboardingAnalyticsTitle: String,
    private val timestamp: Long,
    private val changeSettingsLabel: String,
    private val saveSettingsLabel: String
)
