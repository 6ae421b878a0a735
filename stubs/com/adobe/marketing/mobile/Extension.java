// Stand-in for com.adobe.marketing.mobile.Extension (Adobe Experience Platform Mobile SDK, not served): the base of the SDK's extensions, registered by class.
package com.adobe.marketing.mobile;

public abstract class Extension {
}
