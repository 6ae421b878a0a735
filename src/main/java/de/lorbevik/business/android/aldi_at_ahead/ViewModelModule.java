/*
 * Makes ViewModelComponent a child of ActivityRetainedComponent, which installs this module, and
 * binds its Builder to the Hilt builder interface.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

@dagger.Module(subcomponents = ViewModelComponent.class)
interface ViewModelModule {

  @Binds
  ViewModelComponentBuilder bindViewModelBuilder(ViewModelComponent.Builder builder);
}
