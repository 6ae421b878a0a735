/*
 * Holds a list of product badge items together with the guest-user flag. Both fields are final and
 * set only in the constructor, and the list is kept as passed, so later changes by the caller show
 * through.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;

import java.util.List;

public class RecipeListRequest {

    private final List<ProductBadgeItem> recipeListItemViewModels;

    private final boolean isGuestUser;

    public RecipeListRequest(List<ProductBadgeItem> recipeListItemViewModels, boolean isGuestUser) {
        this.recipeListItemViewModels = recipeListItemViewModels;
        this.isGuestUser = isGuestUser;
    }

    public List<ProductBadgeItem> getRecipeListItemViewModels() {
        return recipeListItemViewModels;
    }

    public boolean isGuestUser() {
        return isGuestUser;
    }
}
