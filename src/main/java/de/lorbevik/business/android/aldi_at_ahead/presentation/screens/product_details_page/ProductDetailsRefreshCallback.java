package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import common.BaseBindingFragment;

import app.databinding.CatalogBinding;

class ProductDetailsRefreshCallback extends BaseBindingFragment<CatalogBinding>.RetryCallback {
    final ProductDetailsFragment fragment;

    ProductDetailsRefreshCallback(ProductDetailsFragment productDetailsFragment) {
        // RetryCallback is an inner class, so the qualified super() supplies its enclosing
        // fragment.
        productDetailsFragment.super();
        fragment = productDetailsFragment;
    }

    @Override
    public void onRetry() {
        fragment.presenter.onReloadClick();
    }
}
