// Stand-in for com.adobe.marketing.mobile.CampaignClassic (Adobe Experience Platform Mobile SDK, not served): logs the
// registrations and clicks it is given; there is no campaign server here.
package com.adobe.marketing.mobile;

import java.util.Map;

public class CampaignClassic {
    public static final Class<? extends Extension> EXTENSION = CampaignClassicExtension.class;

    private CampaignClassic() {
    }

    public static void registerDevice(final String token, final String userKey,
            final Map<String, Object> additionalParams) {
        MobileCore.log("CampaignClassic.registerDevice " + token + " " + userKey + " " + additionalParams);
    }

    public static void trackNotificationClick(final Map<String, String> trackInfo) {
        MobileCore.log("CampaignClassic.trackNotificationClick " + trackInfo);
    }

    private static final class CampaignClassicExtension extends Extension {
    }
}
