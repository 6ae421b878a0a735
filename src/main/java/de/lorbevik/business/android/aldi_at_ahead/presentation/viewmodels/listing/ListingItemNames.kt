package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing

// The details carousel's names for its two item kinds
typealias ProductListItemViewModel = ProductListingItem
typealias RecipeListItemViewModel = ProductBadgeItem
