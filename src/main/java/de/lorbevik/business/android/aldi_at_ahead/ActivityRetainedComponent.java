package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Subcomponent;

import app.inject.builders.ComponentBuilder;
import components.ParentComponent;
import generated.GeneratedComponent;

/**
 * Parent of activity and ViewModel components through ActivityModule and ViewModelModule.
 */
@Subcomponent(
    modules = { ActivityModule.class, dagger.hilt.android.internal.managers.g_2.class, ViewModelModule.class})
public abstract class ActivityRetainedComponent
    implements
        ParentComponent, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d,
        GeneratedComponent {

  /** This is the Builder counterpart to the {@link ActivityRetainedComponent}. */
  @Subcomponent.Builder
  interface Builder extends ComponentBuilder {}
}
