package de.lorbevik.business.android.aldi_at_ahead;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ViewModelLifecycle;

/**
 * Each ViewModel's component gets its own ViewModelLifecycle and SavedStateHandle bound.
 */
@Subcomponent(modules = dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class)
public abstract class ViewModelComponent
    implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {

  /** This is the Builder counterpart to the {@link ViewModelComponent}. */
  @Subcomponent.Builder
  interface Builder extends ViewModelComponentBuilder {

    /**
     * Binds the lifecycle of the ViewModel this component is built for.
     */
    @Override
    ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle viewModelLifecycle);

    /**
     * Binds the SavedStateHandle so injected ViewModels can read and write saved state.
     */
    @Override
    ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);
  }
}
