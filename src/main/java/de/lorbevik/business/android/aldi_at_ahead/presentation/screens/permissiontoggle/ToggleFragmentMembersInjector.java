package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import filestore.DebugDataSource;

import dagger.MembersInjector;

/**
 * Static setters write package-visible fields, so presenter and tracker must not become private.
 */
public final class ToggleFragmentMembersInjector implements MembersInjector<ToggleFragment> {

   
    public static void injectTracker(ToggleFragment instance, DebugDataSource tracker) {
        instance.tracker = tracker;
    }

   
    public static void injectPresenter(ToggleFragment instance, TogglePresenter presenter) {
        instance.presenter = presenter;
    }
}
