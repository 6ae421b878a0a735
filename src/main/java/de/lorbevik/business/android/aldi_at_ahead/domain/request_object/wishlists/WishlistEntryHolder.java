/*
 * Holds, for one wishlist entry, a catalog item, a free-text entry and a wishlist entry, any of
 * which may be left null. Only the free-text and wishlist entries have getters and setters. All
 * three fields are package-private, so code in this package can reach them directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import app.catalog2.CatalogItemEntity;
import app.wishlist.data2.FreeTextEntryEntity;
import app.wishlist.data2.WishlistEntryEntity;

public class WishlistEntryHolder {

    CatalogItemEntity mabeCatalogItemEntity;

    FreeTextEntryEntity freeTextEntryEntity;

    WishlistEntryEntity wishlistEntryEntity;


    public FreeTextEntryEntity getFreeTextEntryEntity() {
        return freeTextEntryEntity;
    }

    public WishlistEntryEntity getWishlistEntryEntity() {
        return wishlistEntryEntity;
    }

    public void setFreeTextEntryEntity(FreeTextEntryEntity freeTextEntryEntity) {
        this.freeTextEntryEntity = freeTextEntryEntity;
    }

    public void setWishlistEntryEntity(WishlistEntryEntity wishlistEntryEntity) {
        this.wishlistEntryEntity = wishlistEntryEntity;
    }
}
