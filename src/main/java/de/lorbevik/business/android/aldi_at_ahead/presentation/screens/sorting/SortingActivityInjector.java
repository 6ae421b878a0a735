package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

/**
 * HiltSortingActivityBase.inject() casts generatedComponent() to this type.
 */
public interface SortingActivityInjector {
    void inject(SortingItemsActivity sortingItemsActivity);
}
