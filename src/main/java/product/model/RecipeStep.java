/*
 * One step of a recipe with a headline, a description and a position, read by Gson. stepOrder is a
 * boxed Integer that stays null when absent, so any ordering of steps must handle a missing
 * position.
 */
package product.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class RecipeStep {

    @SerializedName(value = "stepDescription")
    private String stepDescription;

    @SerializedName(value = "stepHeadline")
    private String stepHeadline;

    @SerializedName(value = "stepOrder")
    private Integer stepOrder;

    @Nullable
    public String getStepDescription() {
        return stepDescription;
    }

    @Nullable
    public String getStepHeadline() {
        return stepHeadline;
    }

    @Nullable
    public Integer getStepOrder() {
        return stepOrder;
    }

}
