// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase Installations, served but
// unusable without a configured FirebaseApp): no installation is registered, so there is no id.
package com.google.firebase.installations;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    @NonNull
    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /** Fails: no installation service is reachable. */
    @NonNull
    public Task<String> getId() {
        return Tasks.forException(new IOException("Firebase Installations Service is unavailable."));
    }
}
