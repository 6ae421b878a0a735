/*
 * Holds one process-wide set of device values: screen width and height, a device type string and a
 * boolean flag. Any code can set these values through getInstance.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

/**
 * This is a singleton class to store user specific device configurations
 */

public class DeviceConfiguration {
    /**
     * The instance is created lazily on the first getInstance call, and later calls return the
     * same object.
     */
    static DeviceConfiguration instance;

    /**
     * This is a boxed Boolean that starts as false. Because the setter accepts null, the getter
     * can return null.
     */
    private Boolean isAdobeTargetEnabled = false;

    //Screen Height and Width.
    private int width;
    /**
     * Width and height stay 0 until set.
     */
    private int height;

    private String deviceType;

    private DeviceConfiguration() { }

    public static DeviceConfiguration getInstance() {
        if (instance == null) {
            instance = new DeviceConfiguration();
        }
        return instance;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Boolean getAdobeTargetEnabled() {
        return isAdobeTargetEnabled;
    }

    public void setAdobeTargetEnabled(Boolean adobeTargetEnabled) {
        isAdobeTargetEnabled = adobeTargetEnabled;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
