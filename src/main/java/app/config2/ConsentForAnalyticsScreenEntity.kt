package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Entity class representing the structure of the Consent For Analytics Screen data.
 */

data class ConsentForAnalyticsScreenEntity(
    @SerializedName(  "analyticsMoreInfoScreenTitle")
    val analyticsMoreInfoScreenTitle: String = "",
    @SerializedName( "onboardinganaliticsCopy")
    val onboardingAnalyticsCopy: String = "",
    @SerializedName( "versionOfMoreInfoScreenText")
    val versionOfMoreInfoScreenText: String = "",
    @SerializedName( "analyticsMoreInfoScreenText")
    val analyticsMoreInfoScreenText: String = "",
    @SerializedName( "analyticsMoreInfoLink")
    val analyticsMoreInfoLink: String = "",
    @SerializedName( "onboardinganaliticsAccept")
    val onboardingAnalyticsAccept: String = "",
    @SerializedName( "onboardinganaliticsDecline")
    val onboardingAnalyticsDecline: String = "",
    @SerializedName( "onboardinganaliticsTitle")
    val onboardingAnalyticsTitle: String = "",
    @SerializedName( "timestamp")
    val timestamp: Long = 0,
    @SerializedName( "changeSettingsButtonLabel")
    val changeSettingsButtonLabel: String = "",
    @SerializedName( "saveChangesButtonLabel")
    val saveChangesButtonLabel: String = ""
)
