package app.inject.builders;

import components.ServiceComponent;

import android.app.Service;

import dagger.BindsInstance;

/**
 * Builder for a service component.
 *
 * @see ServiceComponent
 */
public interface ServiceComponentBuilder {

    /**
     * Creates the ServiceComponent from the service bound through bindService.
     */
    ServiceComponent build();

    /**
     * Binds a given service to the ServiceComponent
     *
     * @param service the service to bind
     * @return the service component builder
     */
    ServiceComponentBuilder bindService(@BindsInstance Service service);
}
