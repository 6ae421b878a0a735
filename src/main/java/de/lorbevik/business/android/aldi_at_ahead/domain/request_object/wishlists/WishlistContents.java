/*
 * Gathers the lists behind one wishlist: free-text entries and product entries, each in a stored
 * and an offline form. Setters keep lists as given. Each getter turns a null or empty list into
 * Collections.emptyList() and otherwise returns what a ListUtils helper makes of the stored list,
 * so the ordering is applied on every read, not when a list is stored.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import java.util.Collections;
import java.util.List;

import app.mylist.model.MyListFreeTextItemModel;
import app.mylist.model.MyListProductItemModel;
import app.wishlist.data2.FreeTextEntryEntity;
import app.wishlist.data2.WishlistEntryEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;

public class WishlistContents {

    private List<FreeTextEntryEntity> freeTextEntryEntities;
    private List<WishlistEntryEntity> productList;

    private List<MyListFreeTextItemModel> offlineFreeTextList;

    private List<MyListProductItemModel> offlineProductsList;

    /**
     * For example, after setFreeTextEntryEntities(null) this returns an immutable empty list, so a
     * caller that adds to it gets UnsupportedOperationException.
     */
    public List<FreeTextEntryEntity> getFreeTextEntryEntities() {
        return freeTextEntryEntities == null || freeTextEntryEntities.isEmpty() ? Collections.emptyList() : ListUtils.sortItemsDescending(freeTextEntryEntities);
    }

    public List<MyListFreeTextItemModel> getOfflineFreeTextList() {
        return offlineFreeTextList == null || offlineFreeTextList.isEmpty() ? Collections.emptyList() : ListUtils.sortProductsDescending(offlineFreeTextList);
    }

    public List<MyListProductItemModel> getOfflineProductsList() {
        return offlineProductsList == null || offlineProductsList.isEmpty() ? Collections.emptyList() : ListUtils.sortPricesDescending(offlineProductsList);
    }

    /**
     * Uses ListUtils.reverseList instead of one of the sort helpers that the other getters call.
     */
    public List<WishlistEntryEntity> getProductList() {
        return productList == null || productList.isEmpty() ? Collections.emptyList()
                : ListUtils.reverseList(productList);
    }

    public void setFreeTextEntryEntities(List<FreeTextEntryEntity> freeTextEntryEntities) {
        this.freeTextEntryEntities = freeTextEntryEntities;
    }

    public void setOfflineFreeTextList(List<MyListFreeTextItemModel> offlineFreeTextList) {
        this.offlineFreeTextList = offlineFreeTextList;
    }

    public void setOfflineProductsList(List<MyListProductItemModel> offlineProductsList) {
        this.offlineProductsList = offlineProductsList;
    }

    public void setProductList(List<WishlistEntryEntity> productList) {
        this.productList = productList;
    }
}
