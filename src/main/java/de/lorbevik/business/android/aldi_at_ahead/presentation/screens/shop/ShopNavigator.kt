/*
 * Declares the one call for opening the category overview, which ShopFragment implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop

interface ShopNavigator {

    fun openCategoryOverview()
}
