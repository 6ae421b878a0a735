// Stand-in for com.adobe.marketing.mobile.Event (Adobe Experience Platform Mobile SDK, not served): an event of the SDK's event hub, with its data.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class Event {
    private final Map<String, Object> data;

    Event(final Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getEventData() {
        return data;
    }
}
