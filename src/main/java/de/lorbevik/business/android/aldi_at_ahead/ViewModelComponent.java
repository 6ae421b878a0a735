package de.lorbevik.business.android.aldi_at_ahead;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;

import builders.ViewModelComponentBuilder;
import components.ViewModelComponentBase;
import generated.GeneratedComponent;
import viewmodel.ViewModelKey;

/**
 * Each ViewModel's component gets its own key and SavedStateHandle bound.
 */
@Subcomponent(modules = dagger.hilt.android.internal.lifecycle.f.class)
public abstract class ViewModelComponent
    implements ViewModelComponentBase, dagger.hilt.android.internal.lifecycle.d.b_2,
        GeneratedComponent {

  /** This is the Builder counterpart to the {@link ViewModelComponent}. */
  @Subcomponent.Builder
  interface Builder extends ViewModelComponentBuilder {

    /**
     * Binds the key identifying which ViewModel this component is built for.
     */
    @Override
    ViewModelComponentBuilder bindViewModelKey(@BindsInstance ViewModelKey viewModelKey);

    /**
     * Binds the SavedStateHandle so injected ViewModels can read and write saved state.
     */
    @Override
    ViewModelComponentBuilder bindSavedState(@BindsInstance SavedStateHandle savedStateHandle);
  }
}
