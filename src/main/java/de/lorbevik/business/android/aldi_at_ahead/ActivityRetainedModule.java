package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

import app.inject.builders.ComponentBuilder;

/**
 * Installing this module makes ActivityRetainedComponent a child of ApplicationComponent.
 */
@dagger.Module(subcomponents = ActivityRetainedComponent.class)
interface ActivityRetainedModule {

  /**
   * Exposes the generated Builder under the shared ComponentBuilder type.
   */
  @Binds
  ComponentBuilder bindActivityRetainedBuilder(
      ActivityRetainedComponent.Builder builder);
}
