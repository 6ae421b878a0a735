/*
 * Wraps the list of carts read from the "carts" JSON key.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CartsResponse {

    /**
     * Shared response holding no carts.
     */
    public static final CartsResponse CARTS_ENTITY_RESPONSE = new CartsResponse(Collections.<Cart>emptyList());

    @SerializedName("carts")
    private List<Cart> carts;

    /**
     * The shared empty instance passes an immutable list here, so adding to its carts throws
     * UnsupportedOperationException.
     */
    private CartsResponse(List<Cart> carts) {
        this.carts = carts;
    }

    public List<Cart> getCarts() {
        return carts;
    }
}
