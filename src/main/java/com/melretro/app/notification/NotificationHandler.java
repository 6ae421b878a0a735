package com.melretro.app.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.core.app.NotificationManagerCompat;

import javax.inject.Inject;

import timber.log.Timber;

/** Cancels push notifications and carries out the click action a notification was given. */
public class NotificationHandler {

    private final Context context;

    @Inject
    public NotificationHandler(Context context) {
        this.context = context;
    }

    public void cancel(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    /** Starts the intent that the notification carries as its click action; other values are only logged. */
    public void handleClick(String action, Parcelable clickAction) {
        if (clickAction instanceof Intent) {
            Intent intent = new Intent((Intent) clickAction);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Timber.w("No click action for %s", action);
        }
    }
}
