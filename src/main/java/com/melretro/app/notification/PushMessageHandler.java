/*
 * Queues the building of a notification for a received Firebase message. The message's data map
 * goes as JSON in an intent extra, so the work runs in FirebaseNotificationCreatorService and not
 * on the caller's thread.
 */
package com.melretro.app.notification;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.melretro.app.push.FirebaseNotificationCreatorService;

import javax.inject.Inject;

/**
 * Hands a received push message on, as JSON of its data, to the service that creates its
 * notification ({@link FirebaseNotificationCreatorService}).
 */
public class PushMessageHandler {

    /**
     * JobIntentService expects one fixed job id per service class, so every message reuses this
     * id.
     */
    private static final int JOB_ID_CREATE_NOTIFICATION = 1001;

    private final Context context;
    private final Gson gson;

    @Inject
    public PushMessageHandler(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    public void handleMessage(RemoteMessage remoteMessage) {
        Intent intent = new Intent();
        intent.putExtra("json of a firebaseNotification", gson.toJson(remoteMessage.getData()));
        JobIntentService.enqueueWork(context, FirebaseNotificationCreatorService.class, JOB_ID_CREATE_NOTIFICATION, intent);
    }
}
