// Stand-in for com.adobe.marketing.mobile.ExtensionApi (Adobe Experience Platform Mobile SDK, not served): what the SDK hands an extension.
package com.adobe.marketing.mobile;

public abstract class ExtensionApi {
    public abstract SharedStateResult getSharedState(final String extensionName, final Event event,
            final boolean barrier, final SharedStateResolution resolution);
}
