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
     * Deletes the cart entry that matches the product, its services and its pin settings.
     *
     * @param productCode     the code of the product.
     * @param serviceCodes    the codes of the services linked to the entry.
     * @param isPinRequested  whether the entry carries a pin code.
     * @param selectedPinCode the pin code of the entry.
     * @return Completable representing the request.
     */
    Completable removeMatchingEntry(@NonNull String productCode, @NonNull List<String> serviceCodes, boolean isPinRequested, String selectedPinCode);

    /**
     * Clears the shoppingCart of a user.
     *
     * @return Completable representing the request.
     */
    Completable clearBasket();

    /**
     * Updates the cart entry that matches the product, or adds one when none matches.
     */
    Single<CartUpdateModel> addOrUpdateEntry(@NonNull String productCode, List<String> serviceCodes, int quantity, boolean isPinRequested, String selectedPinCode, boolean replace);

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
     * Merges the local cart with the given id into the signed-in user's cart; without an id, the
     * user's cart is loaded and stored.
     */
    Completable mergeLocalCart(String localCartId);

}
