package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Installing this module makes ActivityRetainedComponent a child of ApplicationComponent.
 */
@dagger.Module(subcomponents = ActivityRetainedComponent.class)
interface ActivityRetainedModule {

  /**
   * Exposes the generated Builder under the shared ActivityRetainedComponentBuilder type.
   */
  @Binds
  ActivityRetainedComponentBuilder bindActivityRetainedBuilder(
      ActivityRetainedComponent.Builder builder);
}
