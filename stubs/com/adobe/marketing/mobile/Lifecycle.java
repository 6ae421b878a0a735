// Stand-in for com.adobe.marketing.mobile.Lifecycle (Adobe Experience Platform Mobile SDK, not served): the extension class to register.
package com.adobe.marketing.mobile;

public class Lifecycle {
    public static final Class<? extends Extension> EXTENSION = LifecycleExtension.class;

    private Lifecycle() {
    }

    private static final class LifecycleExtension extends Extension {
    }
}
