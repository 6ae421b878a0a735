// Stand-in for com.adobe.marketing.mobile.Signal (Adobe Experience Platform Mobile SDK, not served): the extension class to register.
package com.adobe.marketing.mobile;

public class Signal {
    public static final Class<? extends Extension> EXTENSION = SignalExtension.class;

    private Signal() {
    }

    private static final class SignalExtension extends Extension {
    }
}
