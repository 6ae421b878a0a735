/*
 * Holds one cart as Gson parses it from JSON, each field filled from the key named in its
 * annotation rather than from the field name. Callers read totals, entries and flags through
 * getters, and only the code and guid can be changed afterwards.
 */
package app.cart.model;

import app.catalog2.PriceEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cart {
    @SerializedName("code")
    private String code;
    @SerializedName("guid")
    private String guid;
    @SerializedName("timeStamp")
    private String timeStamp;
    @SerializedName("totalUnitCount")
    private int unitsCount;
    @SerializedName("totalItems")
    private int itemsCount;
    /**
     * The tax-inclusive total is read from "totalPriceWithTax" and returned by getPrice; it stays
     * null when the key is absent.
     */
    @SerializedName("totalPriceWithTax")
    private PriceEntity price;
    @SerializedName("entries")
    private List<CartEntry> entries;
    @SerializedName("amendmentMode")
    private boolean amendmentMode;
    @SerializedName("pending")
    private boolean pending;

    public String getCode() {
        return code;
    }

    public String getGuid() {
        return guid;
    }

    public PriceEntity getPrice() {
        return price;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getUnitsCount() {
        return unitsCount;
    }

    public List<CartEntry> getEntries() {
        return entries;
    }

    public boolean isAmendmentMode() {
        return amendmentMode;
    }

    public boolean isPending() {
        return pending;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
