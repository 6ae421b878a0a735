// Stand-in for com.adobe.marketing.mobile.UserProfile (Adobe Experience Platform Mobile SDK, not served): the extension class to register.
package com.adobe.marketing.mobile;

public class UserProfile {
    public static final Class<? extends Extension> EXTENSION = UserProfileExtension.class;

    private UserProfile() {
    }

    private static final class UserProfileExtension extends Extension {
    }
}
