package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

/**
 * Injects the product details fragment through its Hilt base, which injects at most once. The
 * component belongs to the fragment and goes with it, so release has nothing left to free.
 */
final class ProductDetailsInjector {

    private static final ProductDetailsInjector INSTANCE = new ProductDetailsInjector();

    private ProductDetailsInjector() {
    }

    static ProductDetailsInjector getInstance() {
        return INSTANCE;
    }

    void inject(ProductDetailsFragment fragment) {
        fragment.injectIfNeeded();
    }

    void release() {
    }
}
