// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging, not served).
// There is no messaging service here, so no token is ever issued.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Fails: no messaging service is reachable, so there is no token. */
    @NonNull
    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** Fails as getToken does: no messaging service is reachable to subscribe at. */
    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** Fails as getToken does: no messaging service is reachable to unsubscribe at. */
    @NonNull
    public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
