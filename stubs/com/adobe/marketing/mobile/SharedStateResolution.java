// Stand-in for com.adobe.marketing.mobile.SharedStateResolution (Adobe Experience Platform Mobile SDK, not served).
package com.adobe.marketing.mobile;

public enum SharedStateResolution {
    ANY,
    LAST_SET
}
