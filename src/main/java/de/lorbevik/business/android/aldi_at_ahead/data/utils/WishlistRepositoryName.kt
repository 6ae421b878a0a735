package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data.WishlistRepositoryImpl

/**
 * The wishlist repository whose steps the function objects of this package are.
 */
typealias WishlistRepository = WishlistRepositoryImpl
