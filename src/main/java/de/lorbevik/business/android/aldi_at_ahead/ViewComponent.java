/*
 * Declares a Dagger subcomponent with no modules for one View, a child of ActivityComponent
 * through ViewModule. Its Builder binds that View, so the view and all activity-level bindings can
 * be injected.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class ViewComponent
    implements
        dagger.hilt.android.components.ViewComponent, GeneratedComponent {

  /** This is the Builder counterpart to the {@link ViewComponent}. */
  @Subcomponent.Builder
  interface Builder extends ViewComponentBuilder {
    @Override
    ViewComponentBuilder view(@BindsInstance View view);
  }
}
