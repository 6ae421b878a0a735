// Stand-in for com.adobe.marketing.mobile.SharedStateResult (Adobe Experience Platform Mobile SDK, not served).
package com.adobe.marketing.mobile;

import java.util.Map;

public class SharedStateResult {
    private final Map<String, Object> value;

    public SharedStateResult(final Map<String, Object> value) {
        this.value = value;
    }

    public Map<String, Object> getValue() {
        return value;
    }
}
