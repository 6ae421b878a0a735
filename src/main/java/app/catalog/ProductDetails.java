/*
 * Describes one product in full: identifiers, texts, a price list, tags, a stock flag, a store and
 * optional nutrition, allergen and origin texts. Objects come from one of two public constructors
 * or from the shared EMPTY placeholder, and after that only getters read the fields. The longer
 * constructor differs only in also taking nutrition, allergens and origin, while the shorter one
 * leaves those three null. getStore pairs the stored store with StoreInfo.EMPTY through
 * ValueUtils.firstNonNull.
 */
package app.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;
import java.util.List;

public class ProductDetails {
    /**
     * Created by the private constructor during class initialisation, and that constructor reads
     * StoreInfo.EMPTY, so StoreInfo is initialised first if it was not already.
     */
    public static final ProductDetails EMPTY = new ProductDetails();
    @NonNull private String sku;
    @NonNull private String brand;
    /**
     * Kept as the caller's list object with no copy. In EMPTY it is Collections.emptyList(), which
     * throws UnsupportedOperationException on any add.
     */
    @NonNull private List<Double> prices;
    @NonNull private List<String> tags;
    @NonNull private String unit;
    @NonNull private String category;
    @NonNull private String ingredients;
    @NonNull private StoreInfo store;
    @Nullable private String title;
    @Nullable private String subtitle;
    @Nullable private String imageUrl;
    private double weight;
    private boolean inStock;
    @Nullable private String badge;
    private List<String> lines;
    private List<String> alternatives;
    private List<String> relatedIds;
    private String dietary;
    @Nullable public String getSubtitle() { return subtitle; }
    @NonNull public String getIngredients() { return ingredients; }
    @NonNull public StoreInfo getStore() { return ValueUtils.firstNonNull(store, StoreInfo.EMPTY); }
    /**
     * nutrition, origin and allergens are assigned only by the longer constructor. Objects from
     * EMPTY or the shorter constructor return null from getOrigin, getNutrition and getAllergens.
     */
    @NonNull private String nutrition;
    @NonNull private String origin;
    @NonNull private String allergens;

    public String getOrigin() {
        return origin;
    }

    public String getNutrition() {
        return nutrition;
    }

    public String getAllergens() {
        return allergens;
    }


    /**
     * Gives eight fields an empty string, an empty list or StoreInfo.EMPTY. title, subtitle,
     * imageUrl, badge, dietary, the three id lists, nutrition, origin and allergens stay null,
     * weight stays 0.0 and inStock stays false.
     */
    private ProductDetails() {
        this.sku = "";
        this.brand = "";
        this.prices = Collections.emptyList();
        this.tags = Collections.emptyList();
        this.unit = "";
        this.category = "";
        this.ingredients = "";
        this.store = StoreInfo.EMPTY;
    }
    @NonNull public String getCategory() { return category; }

    /**
     * Shorter form: stores every argument unchanged, including the list references, and leaves
     * nutrition, origin and allergens null.
     */
    public ProductDetails(
            @Nullable String title,
            @Nullable String subtitle,
            @NonNull String sku,
            @NonNull String brand,
            @Nullable String imageUrl,
            double weight,
            @NonNull List<Double> prices,
            boolean inStock,
            @NonNull String badge,
            @NonNull List<String> tags,
            @NonNull String unit,
            @NonNull String category,
            @NonNull String ingredients,
            @NonNull StoreInfo store,
            List<String> lines,
            List<String> alternatives,
            List<String> relatedIds,
            String dietary) {
        this.title = title;
        this.subtitle = subtitle;
        this.sku = sku;
        this.brand = brand;
        this.imageUrl = imageUrl;
        this.weight = weight;
        this.prices = prices;
        this.inStock = inStock;
        this.badge = badge;
        this.tags = tags;
        this.unit = unit;
        this.category = category;
        this.ingredients = ingredients;
        this.store = store;
        this.lines = lines;
        this.alternatives = alternatives;
        this.relatedIds = relatedIds;
        this.dietary = dietary;
    }

    /**
     * Longer form: the three extra strings come in the order nutrition, allergens, origin, just
     * before store. All three are Strings, so swapping two of them at a call site still compiles
     * but changes which getter returns which text.
     */
    public ProductDetails(
            @Nullable String title,
            @Nullable String subtitle,
            @NonNull String sku,
            @NonNull String brand,
            @Nullable String imageUrl,
            double weight,
            @NonNull List<Double> prices,
            boolean inStock,
            @NonNull String badge,
            @NonNull List<String> tags,
            @NonNull String unit,
            @NonNull String category,
            @NonNull String ingredients,
            @NonNull String nutrition,
            @NonNull String allergens,
            @NonNull String origin,
            @NonNull StoreInfo store,
            List<String> lines,
            List<String> alternatives,
            List<String> relatedIds,
            String dietary) {
        this.title = title;
        this.subtitle = subtitle;
        this.sku = sku;
        this.brand = brand;
        this.imageUrl = imageUrl;
        this.weight = weight;
        this.prices = prices;
        this.inStock = inStock;
        this.badge = badge;
        this.tags = tags;
        this.unit = unit;
        this.category = category;
        this.ingredients = ingredients;
        this.nutrition = nutrition;
        this.origin = origin;
        this.allergens = allergens;
        this.store = store;
        this.lines = lines;
        this.alternatives = alternatives;
        this.relatedIds = relatedIds;
        this.dietary = dietary;
    }

    public List<String> getAlternatives() {
        return alternatives;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    public List<String> getLines() {
        return lines;
    }

    public List<String> getRelatedIds() {
        return relatedIds;
    }

    public String getDietary() {
        return dietary;
    }

    @NonNull
    public String getBrand() {
        return brand;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * Returns the flag passed at construction; it is not derived from the store or from any stock
     * count.
     */
    public boolean isInStock() {
        return inStock;
    }

}
