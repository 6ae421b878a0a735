/*
 * Handles background work for push notification actions. The intent's action chooses between click
 * handling and dismissal, using the notification id and campaign tag from its extras.
 */
package com.melretro.app.notification;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.melretro.app.AppInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class FirebaseNotificationActionService extends JobIntentService {

    @Inject
    NotificationHandler notificationHandler;
    @Inject
    NotificationTracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs after super.onCreate so both injected fields are set before any work is
        // handled.
        AppInjector.getComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        Timber.d("Received intent for Firebase Push Notification Action");

        String action = intent.getAction();
        // Intents with a null or empty action are ignored.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // The id falls back to -1 when the extra is missing.
        final int id = intent.getIntExtra("extra.notification.id", -1);
        final String campaign = intent.getStringExtra("extra.notification.tag");

        switch (action) {

            case "action.firebase.notification.product.click":
            case "action.firebase.notification.productlist.click":
            case "action.firebase.notification.campaign.click":

                // All three click actions cancel the notification, pass the parcelable click
                // action to the handler, then record the click under the campaign and id.
                notificationHandler.cancel(id);

                notificationHandler.handleClick(action, intent
                        .getParcelableExtra("extra.notification.click.action"));

                // Track the notification clicked event
                tracker.track(campaign, id);

                break;

            case "action.notification.delete":

                // A dismissal only cancels and is not tracked; actions not listed here do nothing.
                notificationHandler.cancel(id);

                break;
        }
    }
}
