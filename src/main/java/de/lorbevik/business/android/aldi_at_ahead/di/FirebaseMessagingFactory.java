/*
 * Supplies the FirebaseMessaging default instance either statically or through Provider.get.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

public final class FirebaseMessagingFactory implements Provider<FirebaseMessaging> {
  public static FirebaseMessaging provideFirebaseMessaging() {
      return checkNotNullFromProvides(AppModule.provideFirebaseMessaging());
  }

  @Override
  public FirebaseMessaging get() {
    // Goes through FirebaseMessaging.getInstance via the module, so repeated calls return the
    // library's shared instance.
    return provideFirebaseMessaging();
  }
}
