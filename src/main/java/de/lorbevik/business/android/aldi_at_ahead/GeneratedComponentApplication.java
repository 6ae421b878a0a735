/*
 * Owns the application's root Dagger component and injects the application before any subclass
 * start-up code runs. The component comes from the supplier passed to Hilt's
 * ApplicationComponentManager. That supplier first initialises the app config and then builds
 * DaggerApplicationComponent. onCreate triggers all of this through injectIfNeeded before it calls
 * the platform's onCreate.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class GeneratedComponentApplication
    extends MultiDexApplication
    implements GeneratedComponentManager<Object> {
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          // the environment's settings first: the modules read them when they load
          app.config2.AppConfigProvider.init(GeneratedComponentApplication.this);
          // ApplicationContextModule must be passed in here because its constructor takes the
          // application; build() throws IllegalStateException without it.
          return
                  DaggerApplicationComponent.builder()
                          .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(GeneratedComponentApplication.this))
                          .build();
        }
      });

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  // Injects the application's fields only once.
  protected void injectIfNeeded() {
    // The flag is set before injection, so a nested call made during injection returns at once.
    // The cast to ApplicationInjector succeeds because ApplicationComponent implements it. The
    // cast to BaseAldiApplication throws ClassCastException for a subclass outside that hierarchy.
    if (!injected) {
      injected = true;
      ApplicationInjector injector =
          (ApplicationInjector) generatedComponent();
      injector.injectApplication((BaseAldiApplication)
              UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    injectIfNeeded();
    super.onCreate();
  }
}
