/*
 * Makes ServiceComponent a child of ApplicationComponent, which installs this module, and binds
 * its Builder to the Hilt builder interface.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

@dagger.Module(subcomponents = ServiceComponent.class)
interface ServiceModule {

  @Binds
  ServiceComponentBuilder bindServiceBuilder(ServiceComponent.Builder builder);
}
