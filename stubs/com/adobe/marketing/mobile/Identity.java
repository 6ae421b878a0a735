// Stand-in for com.adobe.marketing.mobile.Identity (Adobe Experience Platform Mobile SDK, not served): no visitor id
// is known here, so a URL gets no visitor info appended.
package com.adobe.marketing.mobile;

public class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    private Identity() {
    }

    public static void appendVisitorInfoForURL(final String baseURL, final AdobeCallback<String> callback) {
        callback.call(baseURL);
    }

    private static final class IdentityExtension extends Extension {
    }
}
