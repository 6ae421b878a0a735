/*
 * Static entry point that turns the Application into its application Context through
 * AppModule.provideContext.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Provider<Context> {
  public static Context createContext(Application app) {
    // Dagger's check throws NullPointerException if the module returns null.
    return checkNotNullFromProvides(AppModule.provideContext(app));
  }

  @Override
  public Context get() {
    throw new UnsupportedOperationException();
  }
}
