/*
 * Tracking body combining a channel string, the screen orientation and the device platform
 * details, serialized under "channel", "screen" and "mobilePlatform" exactly as passed in.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class TrackingRequest {

    @SerializedName("channel")
    private String channel;

    @SerializedName("screen")
    private ViewportOrientation screen;

    @SerializedName("mobilePlatform")
    private DeviceInfoRequest mobilePlatform;

    public TrackingRequest(String channel, ViewportOrientation screen, DeviceInfoRequest mobilePlatform) {
        this.channel = channel;
        this.screen = screen;
        this.mobilePlatform = mobilePlatform;
    }
}
