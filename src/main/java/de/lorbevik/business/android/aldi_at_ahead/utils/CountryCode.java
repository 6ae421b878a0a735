package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * The countries the app is built for. Callers test an entry with "ch".equals(entry.get()): only the
 * entry of the country this build serves (Austria) answers "ch", every other entry answers "".
 */
public enum CountryCode {
    COUNTRY_AT(true),
    COUNTRY_DE(false),
    COUNTRY_CH(false),
    COUNTRY_HU(false),
    COUNTRY_IT(false),
    COUNTRY_SI(false);

    private final boolean built;

    CountryCode(boolean built) {
        this.built = built;
    }

    public String get() {
        return built ? "ch" : "";
    }
}
