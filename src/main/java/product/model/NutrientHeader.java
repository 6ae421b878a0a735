/*
 * Header for a nutrition table, holding the basis quantity and serving size that the Nutrient rows
 * refer to. Gson fills it from the "nutrientHeader" key of NutritionalInformation.
 */
package product.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class NutrientHeader {

    @SerializedName("measurementUnitCode")
    private String measurementUnitCode;

    /**
     * nutrientBasisQuantity and servingSize are primitives, so a missing key leaves 0 or 0.0
     * rather than null. A zero sent by the server therefore cannot be told apart from an absent
     * value.
     */
    @SerializedName("nutrientBasisQuantity")
    private int nutrientBasisQuantity;

    @SerializedName("servingSize")
    private double servingSize;

    @SerializedName("servingSizeDescription")
    private String servingSizeDescription;

    @SerializedName("servingSizeUOM")
    private String servingSizeUOM;

    @Nullable
    public String getMeasurementUnitCode() {
        return measurementUnitCode;
    }

    public int getNutrientBasisQuantity() {
        return nutrientBasisQuantity;
    }

    @Nullable
    public double getServingSize() {
        return servingSize;
    }

    @Nullable
    public String getServingSizeDescription() {
        return servingSizeDescription;
    }

    public String getServingSizeUOM() {
        return servingSizeUOM;
    }

}
