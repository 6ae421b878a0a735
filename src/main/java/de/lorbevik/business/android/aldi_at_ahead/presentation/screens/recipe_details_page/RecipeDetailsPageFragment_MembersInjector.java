package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import dagger.MembersInjector;

import filestore.DebugDataSource;

/**
 * Writes the fields directly, so tracker and presenter must stay non-private and in this package.
 */
public final class RecipeDetailsPageFragment_MembersInjector implements MembersInjector<RecipeDetailsPageFragment> {

    public static void injectTracker(RecipeDetailsPageFragment fragment, DebugDataSource tracker) {
        fragment.tracker = tracker;
    }

    public static void injectPresenter(RecipeDetailsPageFragment fragment, RecipeDetailsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
