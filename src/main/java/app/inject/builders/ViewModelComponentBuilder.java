package app.inject.builders;

import viewmodel.ViewModelKey;

import components.ViewModelComponent;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;

/**
 * Builder for a view model component.
 *
 * @see ViewModelComponent
 */
public interface ViewModelComponentBuilder {

    /**
     * Creates the component from the bound SavedStateHandle and ViewModelKey. Each bind call
     * returns this builder, so the calls can be chained.
     */
    ViewModelComponent build();

    /**
     * Binds a given {@link SavedStateHandle} to this component
     *
     * @return the viewmodel component builder
     */
    ViewModelComponentBuilder bindSavedState(@BindsInstance SavedStateHandle savedStateHandle);

    /**
     * Binds a given ViewModelKey to this component
     *
     * @return the viewmodel component builder
     */
    ViewModelComponentBuilder bindViewModelKey(@BindsInstance ViewModelKey viewModelKey);
}
