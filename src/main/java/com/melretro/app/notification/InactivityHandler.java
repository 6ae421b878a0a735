package com.melretro.app.notification;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import timber.log.Timber;

/** Handles the inactivity notification: shown is logged, a click opens the app at its start screen. */
public class InactivityHandler {

    private final Context context;

    @Inject
    public InactivityHandler(Context context) {
        this.context = context;
    }

    public void onShow() {
        Timber.d("Inactivity notification shown");
    }

    public void onClick() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
