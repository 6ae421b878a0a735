// Stand-in for com.adobe.marketing.mobile.MediaTracker (Adobe Experience Platform Mobile SDK, not served).
package com.adobe.marketing.mobile;

import java.util.Map;

public interface MediaTracker {
    void trackSessionStart(final Map<String, Object> mediaInfo, final Map<String, String> contextData);

    void trackComplete();

    void trackSessionEnd();
}
