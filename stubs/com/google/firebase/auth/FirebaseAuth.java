// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, not served): sign-in with a
// provider cannot run here, so it fails.
package com.google.firebase.auth;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<AuthResult> startActivityForSignInWithProvider(@NonNull Activity activity,
            @NonNull OAuthProvider federatedAuthProvider) {
        return Tasks.forException(new UnsupportedOperationException(
                "Sign-in with " + federatedAuthProvider.getProviderId() + " is not available"));
    }
}
