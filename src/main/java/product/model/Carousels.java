/*
 * Holds three lists of catalog items, each read by Gson from its annotated key and reached from
 * Product through getCarousels.
 */
package product.model;

import androidx.annotation.Nullable;

import app.catalog2.CatalogItemEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Carousels {

    @SerializedName("ingredientProducts")
    private List<CatalogItemEntity> ingredientProducts;

    @SerializedName("relatedProducts")
    private List<CatalogItemEntity> relatedProducts;

    @SerializedName("relatedRecipes")
    private List<CatalogItemEntity> relatedRecipes;

    @Nullable
    public List<CatalogItemEntity> getIngredientProducts() {
        return ingredientProducts;
    }

    @Nullable
    public List<CatalogItemEntity> getRelatedProducts() {
        return relatedProducts;
    }

    @Nullable
    public List<CatalogItemEntity> getRelatedRecipes() {
        return relatedRecipes;
    }
}
