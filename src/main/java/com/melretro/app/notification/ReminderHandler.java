package com.melretro.app.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import javax.inject.Inject;

/**
 * Hands a reminder's show and click on, with the reminder's extras, to the service that posts the
 * reminder's product notifications and opens a product on a click (NotificationService, declared
 * in the manifest).
 */
public class ReminderHandler {

    private static final int JOB_ID_REMINDER = 1002;

    private final Context context;

    @Inject
    public ReminderHandler(Context context) {
        this.context = context;
    }

    public void showReminder(Bundle extras) {
        enqueue("action.reminder.show", extras);
    }

    public void clickReminder(Bundle extras) {
        enqueue("action.reminder.click", extras);
    }

    private void enqueue(String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        JobIntentService.enqueueWork(context,
                new ComponentName(context, "com.melretro.app.notification.NotificationService"),
                JOB_ID_REMINDER, intent);
    }
}
