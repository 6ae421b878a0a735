/*
 * Receives Firebase Cloud Messaging callbacks and passes each incoming message to the injected
 * PushMessageHandler. The other callbacks only defer to the base service.
 */
package com.melretro.app.push.firebase;

import com.melretro.app.AppInjector;
import com.melretro.app.notification.PushMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import timber.log.Timber;

public class AldiFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    PushMessageHandler notificationHandler;

    public AldiFirebaseMessagingService() {
        // Injection runs in the constructor, so the handler is already set before the service gets
        // any callback.
        AppInjector.getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("Received push message from firebase");
        // The handler sees the message before the base implementation is called.
        notificationHandler.handleMessage(remoteMessage);
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String messageId) {
        super.onMessageSent(messageId);
    }

    @Override
    public void onSendError(String messageId, Exception e) {
        super.onSendError(messageId, e);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
