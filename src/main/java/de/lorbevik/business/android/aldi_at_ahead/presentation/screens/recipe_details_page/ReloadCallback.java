/*
 * Toolbar actions for the recipe fragment: a secondary icon click goes to its presenter's
 * onBackPressed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import app.databinding.ProductDetailBinding4;

import app.wishlist.view.BaseFragment;

class ReloadCallback extends BaseFragment<ProductDetailBinding4>.ToolbarActions {
    final RecipeDetailsPageFragment fragment;

    ReloadCallback(RecipeDetailsPageFragment fragment) {
        // ToolbarActions is an inner class of BaseFragment, so the fragment is passed in as its
        // enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }


    @Override
    public void onSecondaryIconClick() {
        fragment.presenter.onBackPressed();
    }
}
