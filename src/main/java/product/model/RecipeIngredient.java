/*
 * One ingredient line of a recipe, read by Gson from the annotated keys and listed in Product's
 * recipeIngredients. The quantity is held twice, as a number in baseQuantity and as ready-made
 * text in baseQuantityDisplayed, with uom giving the unit.
 */
package product.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class RecipeIngredient {

    @SerializedName(value = "baseQuantity")
    private Double baseQuantity;

    @SerializedName(value = "baseQuantityDisplayed")
    private String baseQuantityDisplayed;

    @SerializedName(value = "genericDescription")
    private String genericDescription;

    @SerializedName(value = "specificDescription")
    private String specificDescription;

    @SerializedName(value = "category")
    private String category;

    @SerializedName(value = "namePlural")
    private String namePlural;

    /**
     * Boxed, so an ingredient without displayOrder stays null; sorting by an unboxed int throws on
     * such entries.
     */
    @SerializedName(value = "displayOrder")
    private Integer displayOrder;

    @SerializedName(value = "ingredientGrouping")
    private String ingredientGrouping;

    @SerializedName(value = "name")
    private String name;

    /**
     * The key is upper-case "UOM" while the field is lower-case. Gson matches the key exactly, so
     * a lower-case "uom" in the payload would leave this field null.
     */
    @SerializedName(value = "UOM")
    private String uom;

    @Nullable
    public Double getBaseQuantity() {
        return baseQuantity;
    }

    public String getBaseQuantityDisplayed() {
        return baseQuantityDisplayed;
    }

    @Nullable
    public Integer getDisplayOrder() {
        return displayOrder;
    }

    @Nullable
    public String getIngredientGrouping() {
        return ingredientGrouping;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getUom() {
        return uom;
    }

}
