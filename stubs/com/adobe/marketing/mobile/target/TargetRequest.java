// Stand-in for com.adobe.marketing.mobile.target.TargetRequest (Adobe Target SDK, not served).
package com.adobe.marketing.mobile.target;

import com.adobe.marketing.mobile.AdobeCallback;

public class TargetRequest {
    private final String mboxName;
    private final TargetParameters targetParameters;
    private final String defaultContent;
    private final AdobeCallback<String> contentCallback;

    public TargetRequest(final String mboxName, final TargetParameters targetParameters, final String defaultContent,
            final AdobeCallback<String> contentCallback) {
        this.mboxName = mboxName;
        this.targetParameters = targetParameters;
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }

    public String getMboxName() {
        return mboxName;
    }

    public TargetParameters getTargetParameters() {
        return targetParameters;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public AdobeCallback<String> getContentCallback() {
        return contentCallback;
    }
}
