/*
 * Component contract used to inject a ProductSearchFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

public interface SearchInjector {
    void inject(ProductSearchFragment productSearchFragment);
}
