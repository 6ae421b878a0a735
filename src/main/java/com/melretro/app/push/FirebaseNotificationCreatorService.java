package com.melretro.app.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.melretro.app.AppInjector;
import com.melretro.app.notification.NotificationCreator;
import com.melretro.app.notification.NotificationFactory;
import com.melretro.app.push.firebase.model.PushMessage;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.PushNotificationUtils;
import timber.log.Timber;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * This is the entry point for the creation of a push notification.
 * The serialized push message data is read from the intent and used to create a {@link Notification}
 * using the {@link NotificationFactory}.
 */
public class FirebaseNotificationCreatorService extends JobIntentService {

    @Inject
    Tracker tracker;

    @Inject
    NotificationFactory notificationFactory;

    @Inject
    Context context;

    @Inject
    Gson gson;

    @Inject
    SeenNotificationStore seenStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs after super.onCreate and before any work is handled, so onHandleWork
        // always sees the injected fields.
        AppInjector.getComponent().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Timber.d("Received intent for firebase notification creation");

        // The intent must carry a non-empty JSON extra. Otherwise nothing is tracked or shown.
        if (intent.hasExtra("json of a firebaseNotification") &&
                !TextUtils.isEmpty(intent.getStringExtra("json of a firebaseNotification"))) {
            String serializedPushMessage = intent.getStringExtra("json of a firebaseNotification");
            PushMessage pushMessage = gson.fromJson(serializedPushMessage, PushMessage.class);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel.id.push");
            // The order matters. The event is tracked first. A text-only notification is then
            // shown straight away, so the user sees something even if the image is slow or fails.
            // The image version follows last.
            trackNotificationShown(pushMessage);
            // The image version follows only a text-only notification that passed the seen check.
            if (prepareNotification(builder, pushMessage)) {
                // The same builder serves both the text-only and the image notification.
                loadImageIfPresent(builder, pushMessage);
            }
        }
    }

    /**
     * Creates the notification without an image and shows it on the device.
     *
     * @param builder     the builder for creating the notification
     * @param pushMessage the push message to show
     * @return whether it was shown, i.e. not seen before
     */
    private boolean prepareNotification(NotificationCompat.Builder builder, PushMessage pushMessage) {
        Notification notification = notificationFactory.createNotification(pushMessage, null, builder);
        return checkSeenAndDisplay(pushMessage, notification);
    }

    /**
     * Clears the glide target of a previously loaded image.
     * This should always be called to make sure that the resources (handlers and threads) are freed.
     *
     * @param target the target to clear
     */
    private void clearImageTarget(FutureTarget<Bitmap> target) {
        Glide.with(context)
                .clear(target);
    }

    /**
     * Track an event if the notification is shown on the device
     *
     * @param pushMessage the message to get the tracking info from
     */
    private void trackNotificationShown(PushMessage pushMessage) {
        int notificationTypeResource = PushNotificationUtils.getTypeResource(pushMessage.getPushType());
        // A type resource of 0 means the push type has no name. The label then gets an empty type
        // instead of a getString(0) lookup, which would throw Resources.NotFoundException.
        String notificationType = notificationTypeResource == 0 ? "" : context.getString(notificationTypeResource);

        tracker.trackEvent(
                context.getString(R.string.tracking_category_push),
                context.getString(R.string.tracking_action_push_notification_shown),
                String.format(context.getString(R.string.tracking_action_label_push_dynamic),
                        notificationType,
                        PushNotificationUtils.getTrackingName(pushMessage),
                        context.getString(PushNotificationUtils.getStringResource(pushMessage.getCategory()))));
    }

    /**
     * Shows the notification and, where supported, a summary notification for its group.
     */
    private void displayNotification(PushMessage pushMessage, Notification notification) {
        String pushType = pushMessage.getPushType();
        String group = PushNotificationUtils.getGroupKey(pushType);

        // The message id is the notification id. The image version later goes through here with
        // the same id and group.
        notificationFactory.showNotification(notification, pushMessage.getId(), group);

        if (PushNotificationUtils.isGroupSummarySupported()) {
            Notification notificationForSummary = NotificationCreator.createSummaryNotification(
                    context,
                    "channel.id.push",
                    PushNotificationUtils.getStringResource(pushType),
                    pushMessage.getSummaryText(),
                    group);

            // The summary always uses id 1, whatever the message id.
            notificationFactory.showNotification(notificationForSummary, 1, group);
        }
    }

    /**
     * Load the image using Glide based on the imageUrlString provided by the push notification payload
     *
     * @param imageUrlString imageurl path which is part of the push notification message
     * @param pushMessage    the push message related to the picture
     * @param builder        the builder for creating the notification
     */
    private void loadImageAndNotify(String imageUrlString, PushMessage pushMessage, NotificationCompat.Builder builder) {
        // This blocks on the Glide request. That is only acceptable because onHandleWork runs on a
        // background thread.
        FutureTarget<Bitmap> target = Glide.with(context)
                .asBitmap()
                .load(imageUrlString)
                .submit();
        Bitmap resultBitmap;
        try {
            resultBitmap = target.get();
        } catch (ExecutionException | InterruptedException e) {
            // A failed or interrupted load counts as no image, and the text-only notification
            // stays as it is.
            resultBitmap = null;
            Timber.d(e, "Error while loading image for push notification");
        }
        if (resultBitmap == null) {
            // The target is cleared on every path so Glide releases its handlers and threads.
            clearImageTarget(target);
            return;
        }
        Notification imageNotification = notificationFactory.createNotification(pushMessage, resultBitmap, builder);
        // The text-only version passed the seen check, which marked the id as seen, so the image
        // version replaces it without a second check. It is displayed before the target is cleared.
        displayNotification(pushMessage, imageNotification);
        clearImageTarget(target);
    }

    /**
     * Check the payload for any image URLs. If there is an image URL, load the image and update the notification.
     * If there is not image URL, nothing is done!
     *
     * @param builder     the builder for creating the notification
     * @param pushMessage the push message containing the image url, if any
     */
    private void loadImageIfPresent(NotificationCompat.Builder builder, PushMessage pushMessage) {
        String imageUrl = pushMessage.getImageUrl();
        // Without an image URL, the text-only notification is the final one.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        loadImageAndNotify(imageUrl, pushMessage, builder);
    }

    /**
     * Check whether the notification has already been seen before. If not, shows the notification,
     * otherwise does nothing.
     *
     * @param pushMessage the message to check against the store
     * @param notification the notification that should be shown
     * @return whether it was shown
     * @see SeenNotificationStore
     */
    private boolean checkSeenAndDisplay(PushMessage pushMessage, Notification notification) {
        // The check blocks until the notification is shown or skipped, which is acceptable on
        // the background thread of onHandleWork.
        SeenCheckObserver observer = new SeenCheckObserver(pushMessage, notification);
        Boolean seen;
        try {
            seen = seenStore.isSeen(pushMessage.getId())
                    .subscribeOn(Schedulers.io())
                    .blockingGet();
        } catch (RuntimeException e) {
            observer.onError(e);
            return false;
        }
        observer.onSuccess(seen);
        return !seen;
    }

    /**
     * Displays the notification only when the store reports the id as unseen. An error is
     * only logged.
     */
    private class SeenCheckObserver extends DisposableSingleObserver<Boolean> {
        private final PushMessage pushMessage;
        private final Notification notification;

        SeenCheckObserver(PushMessage pushMessage, Notification notification) {
            this.pushMessage = pushMessage;
            this.notification = notification;
        }

        @Override
        public void onSuccess(Boolean seen) {
            if (seen) {
                Timber.d("Notification has already been seen and will not be displayed again");
            } else {
                displayNotification(pushMessage, notification);
            }
        }

        @Override
        public void onError(Throwable e) {
            Timber.d(e, "Error while checking if notification has already been seen");
        }
    }
}
