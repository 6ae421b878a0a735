/*
 * Writes a ToggleFragment's tracker and presenter fields from providers, each fetched anew per
 * injectMembers call; the static setters serve callers that already hold the values.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import filestore.DebugDataSource;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ToggleFragmentMembersInjector implements MembersInjector<ToggleFragment> {
    private final Provider<DebugDataSource> trackerProvider;
    private final Provider<TogglePresenter> presenterProvider;

    public ToggleFragmentMembersInjector(Provider<DebugDataSource> trackerProvider, Provider<TogglePresenter> presenterProvider) {
        this.trackerProvider = trackerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ToggleFragment instance) {
        // Tracker first, then presenter; both are direct field writes, so both fields must stay
        // package-visible in ToggleFragment.
        injectTracker(instance, trackerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

   
    public static void injectTracker(ToggleFragment instance, DebugDataSource tracker) {
        instance.tracker = tracker;
    }

   
    public static void injectPresenter(ToggleFragment instance, TogglePresenter presenter) {
        instance.presenter = presenter;
    }
}
