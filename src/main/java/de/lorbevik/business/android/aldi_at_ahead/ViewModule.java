/*
 * Makes ViewComponent a child of ActivityComponent, which installs this module, and binds its
 * Builder to the Hilt builder interface.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

@dagger.Module(subcomponents = ViewComponent.class)
interface ViewModule {

  @Binds
  ViewComponentBuilder bindViewBuilder(ViewComponent.Builder builder);
}
