// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, not served).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

/**
 * Declares only three of the real user class's methods.
 */
public abstract class FirebaseUser {
    @Nullable
    public abstract String getDisplayName();

    @Nullable
    public abstract String getEmail();

    @NonNull
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
