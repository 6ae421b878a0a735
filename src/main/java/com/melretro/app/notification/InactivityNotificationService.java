/*
 * Handles inactivity notification work from an enqueued intent: a show action asks the handler to
 * show the notification, and a click action forwards the click and records it under a fixed
 * tracking name.
 */
package com.melretro.app.notification;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.melretro.app.AppInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class InactivityNotificationService extends JobIntentService {

    @Inject
    InactivityHandler notificationHandler;
    @Inject
    NotificationTracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInjector.getComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        Timber.d("Received intent for Inactivity");

        String action = intent.getAction();
        // Intents with a null or empty action are ignored.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // The id falls back to -1 when missing and is only used to track clicks.
        final int id = intent.getIntExtra("extra.notification.id", -1);

        switch (action) {

            case "action.inactivity.notification.show":

                notificationHandler.onShow();

                break;

            case "action.inactivity.notification.click":

                notificationHandler.onClick();

                tracker.track("notification.inactivity", id);

                break;
        }
    }
}
