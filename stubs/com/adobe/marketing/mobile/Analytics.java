// Stand-in for com.adobe.marketing.mobile.Analytics (Adobe Experience Platform Mobile SDK, not served): the extension class to register.
package com.adobe.marketing.mobile;

public class Analytics {
    public static final Class<? extends Extension> EXTENSION = AnalyticsExtension.class;

    private Analytics() {
    }

    private static final class AnalyticsExtension extends Extension {
    }
}
