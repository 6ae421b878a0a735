/*
 * Declares a Dagger subcomponent with no modules for a View tied to a fragment, a child of
 * FragmentComponent through ViewFragmentModule. Its Builder binds the View, giving access to that
 * View and to all fragment-level bindings.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class ViewFragmentComponent
    implements
        dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {

  /** This is the Builder counterpart to the {@link ViewFragmentComponent}. */
  @Subcomponent.Builder
  interface Builder extends ViewWithFragmentComponentBuilder {
    @Override
    ViewWithFragmentComponentBuilder view(@BindsInstance View view);
  }
}
