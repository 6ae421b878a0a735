/*
 * Wraps one boolean that tells whether the current user is a guest. The constructor sets it and
 * only a getter reads it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

public class GuestStatus {

    @NonNull
    private boolean isGuest;

    public GuestStatus(@NonNull boolean isGuest) {
        this.isGuest = isGuest;
    }

    @NonNull
    public boolean isGuest() {
        return isGuest;
    }
}
