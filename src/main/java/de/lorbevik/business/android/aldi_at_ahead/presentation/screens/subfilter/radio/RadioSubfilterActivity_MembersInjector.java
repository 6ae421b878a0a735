/*
 * Fills the injected presenter of a RadioSubfilterActivity. injectMembers asks the stored provider
 * for a RadioSubfilterPresenter and passes it to the static setter, which assigns it directly to
 * the activity's field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioSubfilterActivity_MembersInjector implements MembersInjector<RadioSubfilterActivity> {

    private final Provider<RadioSubfilterPresenter> subfilterStateProvider;

    public RadioSubfilterActivity_MembersInjector(Provider<RadioSubfilterPresenter> subfilterStateProvider) {
        this.subfilterStateProvider = subfilterStateProvider;
    }

    @Override
    public void injectMembers(RadioSubfilterActivity instance) {
        // Each call asks the provider again and overwrites whatever presenter the field held
        // before.
        injectRadioSubfilterPresenter(instance, subfilterStateProvider.get());
    }

    /**
     * Writes the field directly, so radioSubfilterPresenter must stay visible to this package.
     */
    public static void injectRadioSubfilterPresenter(RadioSubfilterActivity instance, RadioSubfilterPresenter subfilterState) {
        instance.radioSubfilterPresenter = subfilterState;
    }
}
