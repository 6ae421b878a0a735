/*
 * Declares the injection call that fills NutritionInfoFragment's fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

public interface NutritionInfoFragmentComponent {
    void inject(NutritionInfoFragment fragment);
}
