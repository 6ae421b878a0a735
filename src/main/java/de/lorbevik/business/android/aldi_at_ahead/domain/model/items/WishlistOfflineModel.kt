package de.lorbevik.business.android.aldi_at_ahead.domain.model.items

// BasketPresenter's name for the guest wishlist model
typealias WishlistOfflineModel = WishListItems
