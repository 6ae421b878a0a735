/*
 * Handles reminder notification work: a show action passes the intent's extras to the handler for
 * display, and a click action passes them on and tracks the click with the notification id.
 */
package com.melretro.app.notification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.melretro.app.AppInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class ReminderNotificationService extends JobIntentService {

    @Inject
    NotificationTracker tracker;
    @Inject
    ReminderHandler reminderHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInjector.getComponent().inject(this);
    }

    private int getNotificationId(Intent intent) {
        return intent.getIntExtra("extra.notification.id", -1);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        Timber.d("Received intent for Reminder");

        String action = intent.getAction();
        // Extras are read before the action check and can be null when the intent carries none;
        // they are passed to the handler as they are.
        Bundle extras = intent.getExtras();

        // Intents with a null or empty action are ignored, and unknown actions fall through the
        // switch with no effect.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        switch (action) {

            case "action.reminder.show":

                Timber.d("Received intent with action to show reminder");

                reminderHandler.showReminder(extras);

                break;

            case "action.reminder.click":

                // The id is read only for clicks and falls back to -1 when the extra is missing.
                final int id = getNotificationId(intent);

                reminderHandler.clickReminder(extras);

                tracker.track("notification.reminder", id);

                break;
        }
    }
}
