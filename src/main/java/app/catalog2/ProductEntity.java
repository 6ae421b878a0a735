/*
 * Carries one product as Gson builds it from JSON, with each field filled from the key in its
 * annotation. There are no setters, so values change only through deserialization. Getters return
 * the stored objects as they are, so a caller that changes a returned list changes this product.
 * Price, stock and safety contact data sit in nested objects. The variants list repeats most of
 * the same fields for each variant in VariantEntity.
 */
package app.catalog2;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import product.model.Image;
import product.model.ProductSafetyContactInformationEntity;
import product.model.Stock;

public class ProductEntity {

    /**
     * List of media assets, kept apart from the single asset string below; Gson leaves it null
     * when the key is absent.
     */
    @SerializedName("assets")
    private ArrayList<MediaAsset> assets;

    // code of the product.
    @SerializedName("code")
    private String code;

    // the images of the product.
    @SerializedName("images")
    private List<Image> images;

    // the long description of the product.
    @SerializedName("variantLongDescription")
    private String longDescription;

    // maximum order quantity for the product.
    @SerializedName("maxOrderQuantity")
    private int maxOrderQuantity;

    // minimum order quantity of the product.
    @SerializedName("minOrderQuantity")
    private int minOrderQuantity;

    // name of the product.
    @SerializedName("name")
    private String name;

    // option label of the product.
    @SerializedName("optionLabel")
    private String optionLabel;

    // price of the product.
    @SerializedName("price")
    private PriceEntity priceData;

    // url of the product.
    @SerializedName("url")
    private String url;

    /**
     * Variants of this product, read by getVariants; each VariantEntity holds its own price, stock
     * and images.
     */
    @SerializedName("variants")
    private List<VariantEntity> variants;

    @SerializedName("asset")
    private String asset;

    /**
     * Stock object for the product as a whole; each variant keeps its own stock under the same
     * key.
     */
    @SerializedName("stock")
    private Stock stock;

    @SerializedName("productSafetyContactInformation")
    private ProductSafetyContactInformationEntity productSafetyContactInformationEntity;

    @SerializedName("variantType")
    private String variantType;

    @Nullable
    public String getAsset() {
        return asset;
    }

    public ArrayList<MediaAsset> getAssets() {
        return assets;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    public List<Image> getImages() {
        return images;
    }

    @Nullable
    public String getLongDescription() {
        return longDescription;
    }

    /**
     * The field is a primitive int, so a missing key yields 0 rather than null.
     */
    @Nullable
    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    @Nullable
    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getOptionLabel() {
        return optionLabel;
    }

    @Nullable
    public PriceEntity getPriceData() {
        return priceData;
    }

    public ProductSafetyContactInformationEntity getProductSafetyContactInformation() {
        return productSafetyContactInformationEntity;
    }

    @Nullable
    public Stock getStock() {
        return stock;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public List<VariantEntity> getVariants() {
        return variants;
    }
}
