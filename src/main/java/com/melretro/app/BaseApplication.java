/*
 * Starts the application process. After a guard check, it sets up dependency injection and fills
 * the injected fields, then runs setup in a fixed order: logging, the job creator, startup tasks,
 * the crashReporting configurator, notifications, analytics and push registration, and last push
 * handling and sync scheduling. It also acts as the Configuration.Provider, building a new
 * WorkManager configuration on each call.
 */
package com.melretro.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.melretro.app.analytics.AnalyticsTracker;
import com.melretro.app.jobs.creator.AppJobCreator;
import com.melretro.app.notification.setup.NotificationSetup;
import com.melretro.app.push.manager.PushManager;
import com.melretro.app.push.registration.PushRegistrar;
import com.melretro.app.push.worker.SyncWorkScheduler;
import com.melretro.app.tracking.TrackingManager;
import com.melretro.app.utils.MessageHelper;
import com.melretro.app.utils.OkHttpConfigurator;
import com.melretro.app.utils.logging.LoggerInitializer;

import com.evernote.android.job.JobManager;

import javax.inject.Inject;

public class BaseApplication extends Application
        implements Configuration.Provider {

    @Inject
    PushRegistrar pushRegistrar;

    @Inject
    SyncWorkScheduler syncScheduler;

    @Inject
    NotificationSetup notificationSetup;

    @Inject
    PushManager pushManager;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    LoggerInitializer loggerInitializer;

    @Inject
    MessageHelper startupTasks;

    @Inject
    OkHttpConfigurator crashReporting;

    @Inject
    TrackingManager trackingManager;

    /**
     * Starts push handling, then schedules the initial, daily and retry sync work; onCreate calls
     * this last, after push registration.
     */
    private void initBackgroundServices() {
        pushManager.initialize();
        syncScheduler.scheduleInitial();
        syncScheduler.scheduleDaily();
        syncScheduler.scheduleRetry();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        builder.a(4);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // When this check returns true, onCreate stops here, before injection, so every @Inject
        // field stays null and no setup below runs.
        if (c.e.a.a_2.a((Context) this)) {
            return;
        }

        c.e.a.a_2.a(this);

        // AppInjector must be initialised before getComponent() is called; inject then fills every
        // @Inject field, and every later step reads those fields.
        AppInjector.init(this);
        AppInjector.getComponent().inject(this);

        loggerInitializer.initialize();

        JobManager.create(this).addJobCreator(new AppJobCreator());

        startupTasks.initialize();

        crashReporting.initialize(getApplicationContext());

        notificationSetup.setup();

        analyticsTracker.init(this);

        pushRegistrar.register();

        initBackgroundServices();
    }
}
