package com.adobe.marketing.mobile.campaignclassic.internal

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.ExtensionApi
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.SharedStateResolution
import com.adobe.marketing.mobile.util.DataReaderException
import com.adobe.marketing.mobile.util.DataReader

/**
 * Provides easy access to the Campaign Classic configuration.
 *
 * @property event Event
 * @property extensionApi Extension API
 * @property sharedState Map<String, Any>?
 * @property integrationKey String?
 * @property marketingServer String?
 * @property privacyStatus MobilePrivacyStatus
 * @property timeout Int
 * @property trackingServer String?
 */
internal class CampaignClassicConfiguration(private val event: Event, private val extensionApi: ExtensionApi) {
    /**
     * The configuration is read once, when the object is built, for this event. The getters then
     * read this snapshot. With no configuration state, the key and servers are null, timeout is 30
     * and privacy is UNKNOWN.
     */
    private val sharedState = extensionApi.getSharedState(
        "com.adobe.module.configuration",
        event,
        false,
        SharedStateResolution.ANY
    )?.value

    /**
     * Returns the Adobe Campaign (Classic) Integration Key.
     */
    val integrationKey get() = DataReader.optString(
        sharedState,
        "campaignclassic.android.integrationKey",
        null
    )?.ifBlank { null }

    /**
     * Returns the Adobe Campaign (Classic) Marketing Server.
     */
    val marketingServer get() = DataReader.optString(
        sharedState,
        "campaignclassic.marketingServer",
        null
    )?.ifBlank { null }

    /**
     * Returns the privacy setting from configuration.
     */
    val privacyStatus: MobilePrivacyStatus
        get() = try {
            // getString throws DataReaderException when "global.privacy" is missing or not a
            // string. That case is mapped to UNKNOWN rather than failing.
            MobilePrivacyStatus.fromString(
                DataReader.getString(
                    sharedState,
                    "global.privacy"
                )
            )
        } catch (e: DataReaderException) {
            MobilePrivacyStatus.UNKNOWN
        }

    /**
     * Returns the configured Campaign timeout.
     */
    val timeout get() = DataReader.optInt(
        sharedState,
        "campaignclassic.timeout",
        30
    )

    /**
     * Returns the Adobe Campaign (Classic) Tracking Server.
     */
    val trackingServer get() = DataReader.optString(
        sharedState,
        "campaignclassic.trackingServer",
        null
    )?.ifBlank { null }

    /**
     * Equality uses only event and extensionApi; the configuration values read from shared state
     * are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignClassicConfiguration) return false

        if (event != other.event) return false
        return extensionApi == other.extensionApi
    }

    /**
     * This uses the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + extensionApi.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignClassicConfiguration(event=$event, extensionApi=$extensionApi)"
    }
}
