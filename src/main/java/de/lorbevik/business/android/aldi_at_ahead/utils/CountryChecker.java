package de.lorbevik.business.android.aldi_at_ahead.utils;

import javax.inject.Inject;

/**
 * Class to check whether the current country support specific functionality.
 */

public class CountryChecker {

    /**
     * Class Constructor
     */
    @Inject
    public CountryChecker() {
    }

    public boolean isAustria() {
        return "ch".equals(CountryCode.COUNTRY_AT.get());
    }

    public boolean isGermany() {
        return "ch".equals(CountryCode.COUNTRY_DE.get());
    }
}
