/*
 * Declares the subcomponent that sits between the application and each activity. It is scoped with
 * ActivityRetainedScoped, so one instance of each binding in that scope is shared within one
 * component instance. Through ActivityModule and ViewModelModule it is the parent of
 * ActivityComponent and ViewModelComponent, and its Builder takes no arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@dagger.hilt.android.scopes.ActivityRetainedScoped
@Subcomponent(
    modules = { ActivityModule.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, ViewModelModule.class})
public abstract class ActivityRetainedComponent
    implements
        dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

  /** This is the Builder counterpart to the {@link ActivityRetainedComponent}. */
  @Subcomponent.Builder
  interface Builder extends ActivityRetainedComponentBuilder {}
}
