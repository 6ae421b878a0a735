package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data.WishlistRepositoryImpl
import app.wishlist.data2.FreeTextWishlist
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistStore
import io.reactivex.Single

/**
 * The wishlist repository whose steps the function objects of this package are.
 */
typealias WishlistRepository = WishlistRepositoryImpl

/** The steps' name for [WishlistStore.cacheWishlists]. */
internal fun WishlistStore.saveEntities(wishlists: List<FreeTextWishlist>, userId: String) = cacheWishlists(wishlists, userId)

/** The steps' name for [WishlistStore.getCachedWishlists]. */
internal fun WishlistStore.getCachedWishlist(userId: String): Single<List<FreeTextWishlist>>? = getCachedWishlists(userId)

/** The steps' name for [WishlistStore.setDirty]: the flag is up while a sync runs. */
internal fun WishlistStore.setSyncing(syncing: Boolean) = setDirty(syncing)
