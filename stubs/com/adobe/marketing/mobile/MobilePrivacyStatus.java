// Stand-in for com.adobe.marketing.mobile.MobilePrivacyStatus (Adobe Experience Platform Mobile SDK, not served).
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN("optedin"),
    OPT_OUT("optedout"),
    UNKNOWN("optunknown");

    private final String value;

    MobilePrivacyStatus(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static MobilePrivacyStatus fromString(final String text) {
        for (MobilePrivacyStatus status : values()) {
            if (status.value.equalsIgnoreCase(text)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
