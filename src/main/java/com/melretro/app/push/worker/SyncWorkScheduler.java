/*
 * Hands topic sync work to WorkManager: schedule puts the JSON into the request's input data under
 * the key TopicSyncWorker reads, tags the request and enqueues it as a single run.
 */
package com.melretro.app.push.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import javax.inject.Inject;

/** Schedules a {@link TopicSyncWorker} run under a tag, with its JSON payload (may be null). */
public class SyncWorkScheduler {

    /**
     * Used only to reach the WorkManager instance when work is enqueued.
     */
    private final Context context;

    @Inject
    public SyncWorkScheduler(Context context) {
        this.context = context;
    }

    /**
     * The tag lets callers find or cancel the queued work by tag; a null json makes the worker
     * finish at once.
     */
    public void schedule(String tag, String json) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TopicSyncWorker.class)
                .setInputData(new Data.Builder().putString(TopicSyncWorker.KEY_JSON, json).build())
                .addTag(tag)
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }
}
