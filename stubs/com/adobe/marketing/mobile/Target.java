// Stand-in for com.adobe.marketing.mobile.Target (Adobe Experience Platform Mobile SDK, not served): there is no Target
// server here, so each request gets its default content and no TnT id is known.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.List;

public class Target {
    public static final Class<? extends Extension> EXTENSION = TargetExtension.class;

    private static volatile String thirdPartyId;

    private Target() {
    }

    public static void setThirdPartyId(final String id) {
        thirdPartyId = id;
    }

    public static void retrieveLocationContent(final List<TargetRequest> requests, final TargetParameters parameters) {
        for (TargetRequest request : requests) {
            if (request.getContentCallback() != null) {
                request.getContentCallback().call(request.getDefaultContent());
            }
        }
    }

    public static void locationClicked(final String mboxName, final TargetParameters parameters) {
        MobileCore.log("Target.locationClicked " + mboxName);
    }

    /** No TnT id is known without a Target server, so the callback is not called. */
    public static void getTntId(final AdobeCallback<String> callback) {
        MobileCore.log("Target.getTntId: no id");
    }

    private static final class TargetExtension extends Extension {
    }
}
