/*
 * Enum with one constant; fromInt returns the constant at an in-range ordinal, otherwise LEGAL.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum LegalCategory {
    LEGAL;

    public static LegalCategory fromInt(int value) {
        if (value >= 0 && value < LegalCategory.values().length) {
            return LegalCategory.values()[value];
        }
        return LEGAL;
    }
}
