/*
 * Gson-mapped product record: each field is filled from the JSON key named in its SerializedName
 * annotation and read back through a plain getter. No code in the class assigns the fields, and
 * there are no setters.
 */
package app.model4;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ProductInfo {

    @SerializedName("branch")
    private Integer branch;

    @SerializedName("formattedPrice")
    private String formattedPrice;

    @SerializedName("image")
    private String image;

    @SerializedName("name")
    private String name;

    @SerializedName("pin")
    private String pin;

    @SerializedName("price")
    private Integer price;

    @SerializedName("productId")
    private String productId;

    @SerializedName("status")
    private Integer status;

    @SerializedName("statusMessage")
    private String statusMessage;

    @SerializedName("store")
    private Integer store;

    /**
     * The JSON key is "timestamp" while the field is timeStamp, so parsing depends on the
     * annotation value and not on the field name.
     */
    @SerializedName("timestamp")
    private String timeStamp;

    @SerializedName("value")
    private Integer value;

    /**
     * Boxed Integer with no default, so this returns null when the JSON has no "branch" key, even
     * without a Nullable annotation.
     */
    public Integer getBranch() {
        return branch;
    }

    @Nullable
    public String getFormattedPrice() {
        return formattedPrice;
    }

    @Nullable
    public String getImage() {
        return image;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getPin() {
        return pin;
    }

    /**
     * Returns null when "price" is absent; unboxing the result into an int would then throw a
     * NullPointerException.
     */
    public Integer getPrice() {
        return price;
    }

    @Nullable
    public String getProductId() {
        return productId;
    }

    public Integer getStatus() {
        return status;
    }

    @Nullable
    public String getStatusMessage() {
        return statusMessage;
    }

    public Integer getStore() {
        return store;
    }

    @Nullable
    public String getTimeStamp() {
        return timeStamp;
    }

    public Integer getValue() {
        return value;
    }
}
