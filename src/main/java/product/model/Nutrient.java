/*
 * One row of nutritional values, listed inside NutritionalInformation and read by Gson from the
 * annotated keys.
 */
package product.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Nutrient {

    @SerializedName("component")
    private String component;

    @SerializedName("measurementUnit")
    private String measurementUnit;

    @SerializedName("nutrientType")
    private String nutrientType;

    /**
     * Primitive int, so a row without an order key gets 0 and sorts together with any real zero.
     * The boxed quantityContained instead stays null when absent.
     */
    @SerializedName("order")
    private int order;

    @SerializedName("quantityContained")
    private Double quantityContained;

    public String getComponent() {
        return component;
    }

    @Nullable
    public String getMeasurementUnit() {
        return measurementUnit;
    }

    @Nullable
    public String getNutrientType() {
        return nutrientType;
    }

    public int getOrder() {
        return order;
    }

    @Nullable
    public Double getQuantityContained() {
        return quantityContained;
    }

}
