// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase Installations, served but
// unusable without a configured FirebaseApp): the host's registration of this installation. It answers one id
// for the installation, made on the first request and kept in the app's preferences.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();
    private static final String PREFERENCES = "com.google.firebase.installations";
    private static final String KEY_ID = "id";

    private FirebaseInstallations() {
    }

    @NonNull
    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /** The installation's id: made once, then the same one on every request. */
    @NonNull
    public synchronized Task<String> getId() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String id = preferences.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
                preferences.edit().putString(KEY_ID, id).commit();
            }
            return Tasks.forResult(id);
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(new IOException("Firebase Installations Service is unavailable.", e));
        }
    }
}
