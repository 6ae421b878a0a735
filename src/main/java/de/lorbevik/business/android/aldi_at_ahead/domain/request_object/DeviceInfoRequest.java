/*
 * Carries a device's name, type and platform, which Gson writes under the keys deviceName,
 * deviceType and platformType; no value is checked or defaulted.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoRequest {
    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("platformType")
    private String platformType;

    public DeviceInfoRequest(String deviceName, String deviceType, String platformType) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.platformType = platformType;
    }
}
