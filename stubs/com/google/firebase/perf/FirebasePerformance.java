// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance Monitoring, not served):
// keeps the collection setting; nothing is measured or sent.
package com.google.firebase.perf;

import androidx.annotation.NonNull;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean collectionEnabled = true;

    private FirebasePerformance() {
    }

    @NonNull
    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        collectionEnabled = enable;
    }
}
