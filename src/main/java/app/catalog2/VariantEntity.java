/*
 * Models one variant of a product as Gson reads it from the entries of the variants key, mapping
 * JSON keys to fields through the annotations. It mirrors the product model's assets, code,
 * images, description, order limits, name, price, url, stock and safety contact fields. It has no
 * option label, variant type or nested variant list. Its price getter is getPrice instead of
 * getPriceData.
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

public class VariantEntity {

    // assets of the product.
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

    /**
     * This variant's own PriceEntity, read under the same price key as on the product.
     */
    @SerializedName("price")
    private PriceEntity price;

    // url of the product.
    @SerializedName("url")
    private String url;

    /**
     * Single asset string, kept apart from the assets list above; it is null when the key is
     * missing.
     */
    @SerializedName("asset")
    private String asset;

    @SerializedName("stock")
    private Stock stock;

    @SerializedName("productSafetyContactInformation")
    private ProductSafetyContactInformationEntity productSafetyContactInformationEntity;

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
     * Order limits are primitive ints, so a key missing from the JSON leaves 0 here.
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
    public PriceEntity getPrice() {
        return price;
    }

    /**
     * Returns the stored safety contact object itself, which is null when the JSON lacks that key.
     */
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
}
