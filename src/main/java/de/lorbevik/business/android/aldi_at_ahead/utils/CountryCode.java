package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * Country entries; get() gives the entry's country code, which callers compare with a code.
 */
public enum CountryCode {
    COUNTRY_AT("at"),
    COUNTRY_DE("de"),
    COUNTRY_HU("hu");

    private final String code;

    CountryCode(String code) {
        this.code = code;
    }

    public String get() {
        return code;
    }
}
