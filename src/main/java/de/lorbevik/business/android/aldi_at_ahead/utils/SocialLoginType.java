/*
 * Each login type carries a label returned by get() that can differ from the constant name, for
 * example APPLE gives "AndroidApple"; the two static strings belong to no constant.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum SocialLoginType {
    FACEBOOK("Facebook"),
    GMAIL("Gmail"),
    APPLE("AndroidApple"),
    EMAIL("Email"),
    GOOGLE_SIGN_IN("MobileGoogle");

    public static final String SOCIAL_TYPE_APPLE = "Apple";
    public static final String SOCIAL_TYPE_GOOGLE = "Google";
    private String loginType;

    SocialLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String get() {
        return loginType;
    }
}
