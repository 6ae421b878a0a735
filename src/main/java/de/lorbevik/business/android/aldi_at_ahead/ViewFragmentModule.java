package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Installing this module makes ViewFragmentComponent a child of FragmentComponent.
 */
@dagger.Module(subcomponents = ViewFragmentComponent.class)
interface ViewFragmentModule {

  /**
   * Exposes the generated Builder under the shared ViewWithFragmentComponentBuilder type.
   */
  @Binds
  ViewWithFragmentComponentBuilder bindViewFragmentBuilder(ViewFragmentComponent.Builder builder);
}
