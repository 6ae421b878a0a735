/*
 * Reads Campaign Classic fields from an event's data as extension properties. Missing or blank
 * string fields yield null, and missing flags default to false. The delivery and message IDs are
 * read from the nested "trackinfo" string map rather than the top-level event data.
 */
package com.adobe.marketing.mobile.campaignclassic.internal

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.util.DataReader

/**
 * Returns the additional parameters.
 */
internal val Event.additionalParameters: Map<String, Any> get() {
    val parameters = DataReader.optTypedMap(
        Any::class.java,
        eventData,
        "additionalparameters",
        null
    )
    // A missing or empty "additionalparameters" map becomes an empty map, so callers never receive
    // null.
    return if (parameters.isNullOrEmpty()) emptyMap() else parameters
}

/**
 * Returns the delivery ID.
 */
internal val Event.deliveryId: String? get() = DataReader
    .optString(trackInfo, "_dId", "")
    ?.ifBlank { null }

/**
 * Returns the device token.
 */

internal val Event.deviceToken: String? get() = DataReader.optString(
    eventData,
    "devicetoken",
    null
)?.ifBlank { null }

/**
 * Returns the message ID.
 */

internal val Event.messageId: String? get() = DataReader
    .optString(trackInfo, "_mId", "")
    ?.ifBlank { null }

/**
 * Returns null when "trackinfo" is absent. deliveryId and messageId then fall back to an empty
 * string, which ifBlank turns into null.
 */
private val Event.trackInfo: Map<String, String>? get() = DataReader.optStringMap(
    eventData,
    "trackinfo",
    null
)

/**
 * Returns the user key.
 */
internal val Event.userKey: String? get() = DataReader.optString(
    eventData,
    "userkey",
    null
)?.ifBlank { null }

/**
 * An event lacking "registerdevice" counts as not a registration; the two track flags below follow
 * the same rule.
 */
internal val Event.isRegisterEvent: Boolean get() = DataReader.optBoolean(
    eventData,
    "registerdevice",
    false
)

internal val Event.isTrackClickEvent: Boolean get() = DataReader.optBoolean(
    eventData,
    "trackclick",
    false
)

internal val Event.isTrackReceiveEvent: Boolean get() = DataReader.optBoolean(
    eventData,
    "trackreceive",
    false
)
