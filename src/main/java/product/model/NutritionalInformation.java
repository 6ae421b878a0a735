/*
 * Pairs one NutrientHeader with its list of Nutrient rows, both read by Gson; either can be null
 * when the server omits it.
 */
package product.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NutritionalInformation {

    @SerializedName("nutrientHeader")
    private NutrientHeader nutrientHeaderEntity;

    @SerializedName("nutrients")
    private List<Nutrient> nutrients;

    public NutrientHeader getNutrientHeaderEntity() {
        return nutrientHeaderEntity;
    }

    @Nullable
    public List<Nutrient> getNutrients() {
        return nutrients;
    }

}
