/*
 * Runs as a background WorkManager job queued by SyncWorkScheduler. It reads the JSON input,
 * parses it with Gson into an array of topics, and for each topic subscribes to or unsubscribes
 * from its Firebase Cloud Messaging topic id.
 */
package com.melretro.app.push.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.melretro.app.push.SubscriptionStatus;
import com.melretro.app.push.model.TopicViewModel;

/** Subscribes to or unsubscribes from the push topics given as JSON, as their status says. */
public class TopicSyncWorker extends Worker {

    /**
     * Input data key shared with SyncWorkScheduler, so both sides must use this same string.
     */
    static final String KEY_JSON = "json";

    public TopicSyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String json = getInputData().getString(KEY_JSON);
        // With no payload there is nothing to sync, so the work ends as a success and is not
        // retried.
        if (json == null) {
            return Result.success();
        }
        for (TopicViewModel topic : new Gson().fromJson(json, TopicViewModel[].class)) {
            if (topic.getSubscriptionStatus() == SubscriptionStatus.ENABLED) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic.getTopicId());
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic.getTopicId());
            }
        }
        return Result.success();
    }
}
