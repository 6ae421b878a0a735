/*
 * Fills the fragment's tracker and presenter fields for Dagger. injectMembers takes one value from
 * each provider, tracker first, and writes each through a static inject helper. Every
 * injectMembers call asks both providers again, so the provider's scope decides whether the
 * presenter is shared.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import dagger.MembersInjector;
import javax.inject.Provider;

import filestore.DebugDataSource;

public final class RecipeDetailsPageFragment_MembersInjector implements MembersInjector<RecipeDetailsPageFragment> {
    private final Provider<DebugDataSource> trackerProvider;
    private final Provider<RecipeDetailsPresenter> presenterProvider;

    public RecipeDetailsPageFragment_MembersInjector(Provider<DebugDataSource> trackerProvider, Provider<RecipeDetailsPresenter> presenterProvider) {
        this.trackerProvider = trackerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RecipeDetailsPageFragment instance) {
        injectTracker(instance, trackerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * A plain field assignment, so the target field must stay non-private and in this package.
     */
    public static void injectTracker(RecipeDetailsPageFragment fragment, DebugDataSource tracker) {
        fragment.tracker = tracker;
    }

    public static void injectPresenter(RecipeDetailsPageFragment fragment, RecipeDetailsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
