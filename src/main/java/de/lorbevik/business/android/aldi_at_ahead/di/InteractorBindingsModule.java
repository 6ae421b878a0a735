/*
 * Chooses which concrete interactor a fragment receives for a shared contract type. It tests the
 * fragment's runtime class with instanceof in a fixed order and falls back to a default. The
 * methods are static, so Dagger never instantiates the interface, and the factory classes in this
 * package call them directly with interactors they have already fetched. Every method returns one
 * of its arguments unchanged and creates nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.Provides;

import contract.ConfigContract;
import app.contract.InteractorB;
import app.contract.ProductContract;
import app.contract.InteractorC;

import app.productlist.CategoryListingFragment;
import app.productlist.ProductSearchFragment;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CatalogInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductSearchInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor2;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.DirectMarketingToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListWithMboxFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.SearchRecipesFragment;


@dagger.Module
public interface InteractorBindingsModule {

    /**
     * For example, a ProductSearchFragment gets productSearchInteractor, while a
     * CategoryListingFragment or any unrelated fragment gets catalogInteractor.
     */
    @Provides
    static ProductContract provideFragmentProductListInteractor(Fragment fragment,
                                                                CatalogInteractor catalogInteractor,
                                                                ProductSearchInteractor productSearchInteractor) {
        // This test runs first, so a fragment that is an instance of both listing types takes this
        // branch.
        if (fragment instanceof CategoryListingFragment) {
            return catalogInteractor;

        } else if (fragment instanceof ProductSearchFragment) {
            return productSearchInteractor;
        }
        // Reached for every other fragment, including null, because instanceof is false for null.
        return catalogInteractor;
    }

    /**
     * A SearchRecipesFragment gets productInteractor2. RecipeListWithMboxFragment and every other
     * fragment get productInteractor, so the first branch yields the same result as the fallback.
     */
    @Provides
    static InteractorC provideFragmentRecipeInteractor(Fragment fragment,
                                                          ProductInteractor productInteractor,
                                                          ProductInteractor2 productInteractor2) {
        if (fragment instanceof RecipeListWithMboxFragment) {
            return productInteractor;

        } else if (fragment instanceof SearchRecipesFragment) {
            return productInteractor2;
        }
        return productInteractor;
    }

    @Provides
    static ConfigContract provideConfigInteractor(ConfigInteractor configInteractor) {
        return configInteractor;
    }

    @Provides
    static InteractorB provideFragmentPermissionInteractor(Fragment fragment,
                                                                  TrackingInteractor trackingInteractor,
                                                                  TrackingInteractor2 trackingInteractor2,
                                                                  AnalyticsInteractor analyticsInteractor) {

        // The order matters only for a fragment matching more than one toggle type, where the
        // first match wins.
        if (fragment instanceof DirectMarketingToggleFragment) {
            return trackingInteractor;

        } else if (fragment instanceof NewsletterToggleFragment) {
            return trackingInteractor2;
        } else if (fragment instanceof CombinedToggleFragment) {
            return analyticsInteractor;
        }

        // Any fragment outside the three toggle types, or a null fragment, gets
        // trackingInteractor, the same result as DirectMarketingToggleFragment.
        return trackingInteractor;
    }

}
