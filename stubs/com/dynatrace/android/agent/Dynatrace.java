// Stand-in for com.dynatrace.android.agent.Dynatrace (Dynatrace OneAgent for Android, not served): keeps the privacy options and configuration it is
// given; nothing is monitored or sent.
package com.dynatrace.android.agent;

import android.app.Activity;
import android.util.Log;

import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.conf.UserPrivacyOptions;

public final class Dynatrace {
    private static volatile UserPrivacyOptions privacyOptions;
    private static volatile Configuration configuration;

    private Dynatrace() {
    }

    public static void startup(Activity activity, Configuration config) {
        configuration = config;
        Log.d("Dynatrace", "startup (no agent in this build)");
    }

    public static void applyUserPrivacyOptions(UserPrivacyOptions options) {
        privacyOptions = options;
    }

    public static void endVisit() {
        Log.d("Dynatrace", "endVisit");
    }
}
