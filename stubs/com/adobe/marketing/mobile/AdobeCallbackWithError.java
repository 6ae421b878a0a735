// Stand-in for com.adobe.marketing.mobile.AdobeCallbackWithError (Adobe Experience Platform Mobile SDK, not served).
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(final AdobeError error);
}
