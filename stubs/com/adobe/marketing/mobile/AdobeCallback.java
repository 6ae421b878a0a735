// Stand-in for com.adobe.marketing.mobile.AdobeCallback (Adobe Experience Platform Mobile SDK, not served).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(final T value);
}
