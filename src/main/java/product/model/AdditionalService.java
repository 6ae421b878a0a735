/*
 * Holds one optional extra service offered alongside a product. Gson fills it from the JSON keys
 * named in each annotation, and since there are no setters, the values come only from
 * deserialization.
 */
package product.model;

import app.catalog2.PriceEntity;

import com.google.gson.annotations.SerializedName;

public class AdditionalService {

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;

    /**
     * Boxed rather than boolean, so a missing key yields null instead of false; unboxing it
     * directly would throw NullPointerException.
     */
    @SerializedName("preselected")
    private Boolean preselected;

    @SerializedName("price")
    private PriceEntity price;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Boolean getPreselected() {
        return preselected;
    }

    public PriceEntity getPrice() {
        return price;
    }
}
