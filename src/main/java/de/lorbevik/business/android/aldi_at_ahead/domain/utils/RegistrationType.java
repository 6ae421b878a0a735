/*
 * Maps registration type strings to constants, matching case-insensitively and falling back to
 * UNKNOWN when nothing matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils;

import androidx.annotation.NonNull;

public enum RegistrationType {
    REGISTER_ONLINE("REGISTER_ONLINE"),
    REGISTER_INSTORE("REGISTER_INSTORE"),
    UNKNOWN("UNKNOWN");

    private String name;

    RegistrationType(String name) {
        this.name = name;
    }

    @NonNull
    public static RegistrationType fromName(@NonNull String name) {
        // Example: "register_instore" yields REGISTER_INSTORE, while "guest" matches no constant
        // and yields UNKNOWN.
        for (RegistrationType registrationType : RegistrationType.values()) {
            if (registrationType.getName().equalsIgnoreCase(name)) {
                return registrationType;
            }
        }

        return UNKNOWN;
    }

    public String getName() {
        return this.name;
    }
}
