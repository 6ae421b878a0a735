// Stand-in for com.google.firebase.auth.GetTokenResult (Firebase Authentication, not served).
package com.google.firebase.auth;

import androidx.annotation.Nullable;

/**
 * Keeps the token but no claims.
 */
public class GetTokenResult {
    private final String token;

    public GetTokenResult(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public String getToken() {
        return token;
    }
}
