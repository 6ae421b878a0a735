/*
 * Holds boxed Boolean constants: FLAG_TRUE is true and FLAG_FALSE is false, and each
 * FLAG_FALSE_ALIAS field copies the field before it, so every alias is false.
 */
package de.lorbevik.business.android.aldi_at_ahead;

public final class MobilePlatform {
    public static final Boolean FLAG_FALSE = false;
    public static final Boolean FLAG_FALSE_ALIAS = FLAG_FALSE;
    public static final Boolean FLAG_TRUE = true;

    public static final Boolean FLAG_FALSE_ALIAS_2 = FLAG_FALSE_ALIAS;

    public static final Boolean FLAG_FALSE_ALIAS_3 = FLAG_FALSE_ALIAS_2;
    public static final Boolean FLAG_FALSE_ALIAS_4 = FLAG_FALSE_ALIAS_3;
    public static final Boolean FLAG_FALSE_ALIAS_5 = FLAG_FALSE_ALIAS_4;
}
