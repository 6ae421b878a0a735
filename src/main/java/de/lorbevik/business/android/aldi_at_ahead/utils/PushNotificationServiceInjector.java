/*
 * Declares one inject method taking a PushNotificationService, for a component to implement.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public interface PushNotificationServiceInjector {

    void inject(PushNotificationService pushNotificationService);
}
