/*
 * Makes FragmentComponent a child of ActivityComponent, which installs this module, and binds its
 * Builder to the Hilt builder interface.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

@dagger.Module(subcomponents = FragmentComponent.class)
interface FragmentModule {

  @Binds()
  FragmentComponentBuilder bindFragmentBuilder(FragmentComponent.Builder builder);
}
