/*
 * Retry hook that setupViewListeners gives to the base fragment. When the base calls onRetry, it
 * asks the fragment's presenter to reload, and the qualified super call binds it to that fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpFragment;

import app.databinding.CatalogBinding;

class ProductDetailsRefreshCallback extends BaseMvpFragment<CatalogBinding>.RetryCallback {
    final ProductDetailsFragment fragment;

    ProductDetailsRefreshCallback(ProductDetailsFragment productDetailsFragment) {
        productDetailsFragment.super();
        fragment = productDetailsFragment;
    }

    @Override
    public void onRetry() {
        fragment.presenter.onReloadClick();
    }
}
