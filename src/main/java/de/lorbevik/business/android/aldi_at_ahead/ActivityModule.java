/*
 * Makes ActivityComponent a child of ActivityRetainedComponent, which installs this module, and
 * exposes its Builder under the Hilt builder interface.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

@dagger.Module(subcomponents = ActivityComponent.class)
interface ActivityModule {

  @Binds()
  ActivityComponentBuilder bindActivityBuilder(ActivityComponent.Builder builder);
}
