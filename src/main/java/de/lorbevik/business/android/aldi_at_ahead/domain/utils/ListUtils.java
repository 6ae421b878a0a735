/*
 * Static list helpers. One zips configuration, cart entries and product entries and writes cart
 * quantities into the products; two turn Singles of items into lists of ids or codes; two cut
 * strings to a maximum length; the rest reverse or sort wishlist entries by date.
 * sortItemsDescending and sortProductsDescending reorder their argument in place, while
 * reverseList and sortPricesDescending work on a copy.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils;

import cart.CartEntryModel;

import app.config.AppConfiguration;

import app.mylist.model.MyListFreeTextItemModel;
import app.mylist.model.MyListProductItemModel;
import app.mylist.model.ProductEntryModel;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

import de.lorbevik.business.android.aldi_at_ahead.utils.ProductListUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.wishlist.data2.FreeTextEntryEntity;
import app.wishlist.data2.WishlistEntryEntity;

public class ListUtils {

    /**
     * Private so the class, which holds only static methods, cannot be instantiated.
     */
    private ListUtils() {
        // Nothing to do
    }

    /**
     * Waits for all three Singles, and if any fails the result fails. The emitted list is the very
     * list from productsSingle, with each product's quantity overwritten.
     */
    public static Single<List<ProductEntryModel>> combineProducts(Single<AppConfiguration> appConfigurationSingle, Single<List<CartEntryModel>> cartSummarySingle, Single<List<ProductEntryModel>> productsSingle) {

        return Single.zip(appConfigurationSingle, cartSummarySingle, productsSingle, (appConfig, productSummaries, orderList) ->
                applyQuantities(appConfig, productSummaries, orderList));
    }

    public static Single<List<String>> mapItemNames(@NonNull Single<List<ProductItem>> productItemsSingle) {
        // A failing source becomes an empty list. A failure during mapping, such as getId
        // returning null, which RxJava rejects in map, ends the stream with one empty string: ids
        // a and b followed by a failure on the third item give [a, b, ""], and later items are
        // dropped.
        return productItemsSingle.onErrorResumeNext(throwable -> Single.just(Collections.emptyList()))
                .flatMapObservable(io.reactivex.Observable::fromIterable)
                .map(ProductItem::getId)
                .onErrorReturn(throwable -> "")
                .toList();
    }

    /**
     * Null becomes an empty string. Text over 60 characters keeps its first 59, so a 61-character
     * string shrinks to 59 while one of exactly 60 stays whole.
     */
    public static String truncate(String text) {
        text = text == null ? "" : text;
        return text.length() > 60 ? text.substring(0, 59) : text;
    }

    /**
     * Returns a new list in the input order, using the same cut as truncate but without the null
     * fallback: a null item throws NullPointerException.
     */
    public static List<String> truncateAll(List<String> itemList) {
        List<String> truncatedItemList = new ArrayList<>();
        Stream.of(itemList).forEach(item -> addTruncated(truncatedItemList, item));
        return truncatedItemList;
    }

    private static void addTruncated(List<String> truncatedItemList, String item) {
        truncatedItemList.add(item.length() > 60 ? item.substring(0, 59) : item);
    }

    /**
     * There is no fallback here: an error from the source or from getCode reaches the subscriber.
     */
    public static Single<List<String>> mapItemCodes(@NonNull Single<List<ProductListingItem>> productItemsSingle) {
        return productItemsSingle
                .flatMapObservable(io.reactivex.Observable::fromIterable)
                .map(ProductListingBase::getCode)
                .toList();
    }

    /**
     * Elements of the raw list are cast to ProductEntryModel, so another element type fails with
     * ClassCastException. The entries are changed in place and the same list is returned.
     */
    private static List applyQuantities(AppConfiguration appConfig, List productSummaries, List orderList) throws Exception {
        Stream.of(orderList)
                .forEach(productEntryModel -> applyQuantity(productSummaries, (ProductEntryModel) productEntryModel));
        return orderList;
    }

    private static void applyQuantity(List productSummaries, ProductEntryModel productEntryModel) {
        // Replaces any earlier quantity with the value ProductListUtils.sumQuantityByCode returns
        // for the cart entries and this product's code.
        productEntryModel.getProduct().setQuantity(ProductListUtils.sumQuantityByCode(productSummaries, productEntryModel.getProduct().getCode()));
    }

    public static List<WishlistEntryEntity> reverseList(List<WishlistEntryEntity> remoteWishlist) {
        // Copies before reversing so the caller's list keeps its order.
        List<WishlistEntryEntity> reversedList = new ArrayList<>(remoteWishlist);
        Collections.reverse(reversedList);
        return reversedList;
    }

    /**
     * Sort the list of free text entries so they appear in descending order of their added date.
     * The last added entry appears first.
     *
     * @param orderList the list of the free text entries.
     * @return the same list, sorted in descending order.
     */
    public static List<FreeTextEntryEntity> sortItemsDescending(List<FreeTextEntryEntity> orderList) {
        // Comparator.comparing throws NullPointerException on a null added date. The sort is
        // stable, so entries with equal dates keep their relative order.
        Collections.sort(orderList, Comparator.comparing(FreeTextEntryEntity::getFreeTextAddedDate).reversed());
        return orderList;
    }

    public static List<MyListFreeTextItemModel> sortProductsDescending(List<MyListFreeTextItemModel> orderList) {
        // Same in-place sort as sortItemsDescending, applied to free-text item models, so the
        // caller's list is reordered.
        Collections.sort(orderList, Comparator.comparing(MyListFreeTextItemModel::getFreeTextAddedDate).reversed());
        return orderList;
    }

    public static List<MyListProductItemModel> sortPricesDescending(List<MyListProductItemModel> orderList) {
        // Sorts a copy by added date, newest first, and leaves the argument unchanged; a null
        // added date throws.
        List<MyListProductItemModel> sortedProductList = new ArrayList<>(orderList);
        sortedProductList.sort(Comparator.comparing(MyListProductItemModel::getAddedDate).reversed());
        return sortedProductList;
    }
}
