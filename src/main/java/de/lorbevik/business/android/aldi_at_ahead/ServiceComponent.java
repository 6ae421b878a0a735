/*
 * Declares the per-service Dagger subcomponent, a child of ApplicationComponent through
 * ServiceModule, with no modules of its own. Its Builder binds the Service instance, and Dagger
 * implements PushNotificationServiceInjector's methods on it.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationServiceInjector;

@Subcomponent
public abstract class ServiceComponent
    implements
        dagger.hilt.android.components.ServiceComponent, GeneratedComponent, PushNotificationServiceInjector {

  /** This is the Builder counterpart to the {@link ServiceComponent}. */
  @Subcomponent.Builder
  interface Builder extends ServiceComponentBuilder {
    @Override
    ServiceComponentBuilder service(@BindsInstance Service service);
  }
}
