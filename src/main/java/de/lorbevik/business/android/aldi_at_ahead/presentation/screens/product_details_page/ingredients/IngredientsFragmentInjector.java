/*
 * Component contract that inject() casts the fragment's component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

public interface IngredientsFragmentInjector {

  void injectFragment(IngredientsFragment ingredientsFragment);
}
