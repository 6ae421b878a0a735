// Stand-in for com.dynatrace.android.agent.conf.DataCollectionLevel (Dynatrace OneAgent for Android, not served).
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel {
    OFF,
    PERFORMANCE,
    USER_BEHAVIOR
}
