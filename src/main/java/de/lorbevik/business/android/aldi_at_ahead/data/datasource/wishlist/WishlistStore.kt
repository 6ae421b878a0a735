/*
 * Defines local wishlist storage. It covers the persisted wishlist configuration, offline product
 * and free-text sections, per-type offline details, a dirty flag and per-user cached wishlists.
 * Loads and some saves return Rx types, while resets, writeWishlistConfig and the flag and cache
 * methods are plain calls with no Rx result.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import app.mylist.model.MyListFreeTextSection
import app.mylist.model.MyListProductSection
import app.wishlist.data2.FreeTextWishlist
import app.wishlist.data2.WishlistDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import io.reactivex.Completable
import io.reactivex.Single

interface WishlistStore {

    //Get Wishlist Information
    fun loadWishlistConfig(): Single<WishListItems>
    fun resetWishlistConfig(): Completable
    fun writeWishlistConfig(configurationEntity: WishListItems)

    //Get offline Information
    fun loadOfflineProducts(): Single<MyListProductSection>
    fun loadOfflineFreeText(): Single<MyListFreeTextSection>
    /**
     * The return type is nullable, so callers must handle a type with no saved entry.
     */
    fun getOfflineEntry(type: String): WishlistDetails?

    //Save offline output
    fun saveOfflineEntry(type: String, entity: WishlistDetails): Completable
    fun saveFreeTextOffline(freeTextEntity: MyListFreeTextSection): Completable
    fun saveOfflineProducts(section: MyListProductSection): Completable

    //Reset offline output
    fun resetOfflineProducts()
    fun resetOfflineFreeText()

    //Save online and pending output
    fun setDirty(dirty: Boolean)
    fun isDirty(): Boolean
    fun cacheWishlists(wishlists: List<FreeTextWishlist>, userId: String)
    /**
     * The nullable return lets an implementation return null for a user with no cache instead of
     * an empty Single.
     */
    fun getCachedWishlists(userId: String): Single<List<FreeTextWishlist>>?

    //CLEARING OUT
    fun clearOfflineEntries(): Completable
}
