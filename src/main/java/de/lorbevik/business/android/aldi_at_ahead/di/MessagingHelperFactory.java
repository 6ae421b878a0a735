/*
 * Static entry point that wraps a FirebaseMessaging instance in the FirebaseTokenSource returned
 * by AppModule.provideMessagingHelper.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.google.firebase.messaging.FirebaseMessaging;

import push.MessagingHelper;

import javax.inject.Provider;

public final class MessagingHelperFactory implements Provider<MessagingHelper> {
  public static MessagingHelper createMessagingHelper(FirebaseMessaging firebaseMsg) {
    // Each call builds a new wrapper; a null result throws NullPointerException.
    return checkNotNullFromProvides(AppModule.provideMessagingHelper(firebaseMsg));
  }

  @Override
  public MessagingHelper get() {
    throw new UnsupportedOperationException();
  }
}
