package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

import builders.ServiceComponentBuilder;
import components.ServiceComponentBase;
import generated.GeneratedComponent;

import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationServiceInjector;

/**
 * Has no modules of its own, so it sees only parent bindings plus the bound Service.
 */
@Subcomponent
public abstract class ServiceComponent
    implements
        ServiceComponentBase, GeneratedComponent, PushNotificationServiceInjector {

  /** This is the Builder counterpart to the {@link ServiceComponent}. */
  @Subcomponent.Builder
  interface Builder extends ServiceComponentBuilder {
    /**
     * Binds the Service instance so PushNotificationServiceInjector targets can receive it.
     */
    @Override
    ServiceComponentBuilder bindService(@BindsInstance Service service);
  }
}
