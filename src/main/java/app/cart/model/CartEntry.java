/*
 * Describes one cart line as Gson deserializes it: the product, its quantity, three price figures,
 * a list of integers under "relatedEntries" and an optional PIN code.
 */
package app.cart.model;

import android.text.TextUtils;

import app.catalog2.PriceEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartEntry {
    @SerializedName("entryNumber")
    private int entryNumber;
    @SerializedName("product")
    private Product product;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("basePrice")
    private PriceEntity basePrice;
    @SerializedName("totalPrice")
    private PriceEntity totalPrice;
    @SerializedName("totalWithServices")
    private PriceEntity totalWithServices;
    @SerializedName("relatedEntries")
    private List<Integer> relatedEntries;
    /**
     * Gson matches JSON keys case-sensitively, so only a key spelled exactly "PINcode" fills this
     * field.
     */
    @SerializedName("PINcode")
    private String pinCode;

    public PriceEntity getBasePrice() {
        return basePrice;
    }

    public int getEntryNumber() {
        return entryNumber;
    }

    public String getPinCode() {
        return pinCode;
    }

    public Product getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<Integer> getRelatedEntries() {
        return relatedEntries;
    }

    public PriceEntity  getTotalPrice() {
        return totalPrice;
    }

    public PriceEntity getTotalWithServices() {
        return totalWithServices;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an entry whose JSON lacks this key
     * reports false.
     */
    public boolean hasPinCode() {
        return !TextUtils.isEmpty(pinCode);
    }
}
