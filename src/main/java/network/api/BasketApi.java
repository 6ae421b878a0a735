package network.api;

import androidx.annotation.NonNull;

import app.model2.LabeledEntry;
import cart.CartModel;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import models.CartUpdateModel;

import java.util.List;

public interface BasketApi {

    /**
     * Returns shoppingCartItems of a user.
     */
    Single<CartModel> getCartItems();

    /**
     * Returns shoppingCart of a user.
     */
    Single<CartModel> getBasketDetails();

    /**
     * update the shoppingCart of a user.
     *
     * @param basketId        the id of the basket.
     * @param skuIDs          the sku ids of the products which will be added.
     * @param replaceExisting is true if it is needed to replace the existing items in the shopping cart with the new shopping cart.
     * @param voucherCode     the voucher code.
     * @return Completable representing the request.
     */
    Completable addProducts(@NonNull String basketId, @NonNull List<String> skuIDs, boolean replaceExisting, String voucherCode);

    /**
     * Clears the shoppingCart of a user.
     *
     * @return Completable representing the request.
     */
    Completable clearBasket();

    /**
     * Returns the summary of the shoppingCart backend.
     */
    Single<CartUpdateModel> getCheckoutSummary(@NonNull String basketId, List<String> productSkuList, int i, boolean isVoucherCodeValid, String voucherCode, boolean isModifyCard);

    /**
     * Returns shoppingCartItems of a user.
     *
     * @return the number of entities in the shopping cart at given moment.
     */
    Observable<Integer> observeItemCount();

    /**
     * Checks whether the basket is empty.
     *
     * @return a boolean value indicating whether basket is empty or not.
     */
    Single<Boolean> isBasketEmpty();

    /**
     * Returns the summary of the shoppingCart backend.
     */
    Single<LabeledEntry> getBasketSummary();

    /**
     * Removes a voucher from the shoppingCart.
     */
    Completable removeVoucher(String voucherCodetobeRemoved);

}
