// Stand-in for com.adobe.marketing.mobile.AdobeError (Adobe Experience Platform Mobile SDK, not served).
package com.adobe.marketing.mobile;

public class AdobeError {
    public static final AdobeError UNEXPECTED_ERROR = new AdobeError("general.unexpected", 0);
    public static final AdobeError EXTENSION_NOT_INITIALIZED = new AdobeError("extension.not.initialized", 11);

    private final String errorName;
    private final int errorCode;

    private AdobeError(final String errorName, final int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    public String getErrorName() {
        return errorName;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
