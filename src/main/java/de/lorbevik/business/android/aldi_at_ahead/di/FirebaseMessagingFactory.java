package de.lorbevik.business.android.aldi_at_ahead.di;

import static injection.Preconditions.checkProvidesReturn;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

/**
 * get() works here and delegates to the static method. That method returns
 * FirebaseMessaging.getInstance(), the default shared instance.
 */
public final class FirebaseMessagingFactory implements Provider<FirebaseMessaging> {
  public static FirebaseMessaging provideFirebaseMessaging() {
      return checkProvidesReturn(AppModule.provideFirebaseMessaging());
  }

  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }
}
