package de.lorbevik.business.android.aldi_at_ahead.utils;

import com.annimon.stream.Stream;

import cart.CartEntryModel;
import cart.CartModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Process-wide holder of the current cart plus the pending and modified flags. Here only setCart
 * and reset change modified.
 */
public class SessionManager {
    static SessionManager instance;
    private CartModel cart;
    private boolean pending = false;
    private boolean modified = false;

    private SessionManager() {}

    /**
     *
     * @return the shared instance, created on first use
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Needs a cart, and addItem creates one before calling this.
     */
    private  boolean containsItem(CartEntryModel cartEntry) {
        return Stream.of(cart.getEntries())
                .filter(it -> isSameItem(cartEntry, it))
                .findFirst().isPresent();
    }
    /**
     * Only the product is replaced, and the entry's other fields stay as they are.
     */
    private static void mergeItem(CartEntryModel newCartEntry, CartEntryModel originalEntry) {
        if (isSameItem(newCartEntry, originalEntry))
        {
            originalEntry.setProduct(newCartEntry.getProduct());
        }
    }

    /**
     * An entry or product that is null never matches.
     */
    private static boolean isSameItem(CartEntryModel origCartEntry, CartEntryModel newCartEntry) {
        return  newCartEntry != null && newCartEntry.getProduct() != null &&
                origCartEntry != null && origCartEntry.getProduct() != null &&
                newCartEntry.getProduct().getId().contentEquals(origCartEntry.getProduct().getId());
    }

    /**
     * Adds the item to the cart, or replaces the product of the entries with the same product code.
     *
     * @param newItem takes the content of new item to be part of the list
     */
    public void addItem(CartEntryModel newItem) {
        getOrCreateCart();
        // The change is made on a copy that is then set back, so the cart's current list is not
        // mutated. The modified flag is left as it was.
        List<CartEntryModel> items = new ArrayList<>(cart.getEntries());
        if (containsItem(newItem)) {
            Stream.of(items).forEach(it -> mergeItem(newItem, it));
        } else {
            items.add(newItem);
        }
        cart.setEntries(items);
    }

    /**
     * Clears the cart and its flags
     */
    public void reset() {
        cart = null;
        pending = false;
        clearModified();
    }

    /**
     *
     * @return the cart, created empty if not defined yet
     */
    public CartModel getOrCreateCart() {
        if (cart == null) {
            cart = new CartModel("",0, null, new ArrayList<>(),  "", "", false);
        }
        return cart;
    }

    /**
     *
     * @return List<CartEntryModel> Return an empty list of the cart is not defined otherwise it returns
     * its defined list
     */
    public List<CartEntryModel> getItems() {
        // Without a cart this returns an immutable empty list and creates no cart.
        return (cart != null) ? cart.getEntries() : Collections.emptyList();
    }
    public CartModel getCart() {
        return cart;
    }

    public boolean isPending() {
        return pending;
    }

    public void clearModified() {
        modified = false;
    }

    /**
     *
     * @param cart the new cart; marks the session as modified
     */
    public void setCart(CartModel cart) {
        // Any assignment, null included, marks the session modified.
        this.cart = cart;
        modified = true;
    }

    /**
     *
     * @param pending the new pending state
     */
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isModified() {
        return modified;
    }
}
