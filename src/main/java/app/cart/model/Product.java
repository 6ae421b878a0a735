/*
 * Carries the product data attached to a cart entry, filled by Gson from the JSON keys in its
 * annotations and exposed through read-only getters. Several Java names differ from their keys.
 * The quantity limits are boxed so that an absent key can be told apart from zero.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import product.model.Image;
import product.model.PriceDetails;
import product.model.Stock;

import java.util.List;

public class Product {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * Read from the "price" key and returned by getProductPriceEntity.
     */
    @SerializedName("price")
    private PriceDetails productPriceEntity;
    @SerializedName("stock")
    private Stock stock;
    @SerializedName("approvalStatus")
    private String approvalStatus;
    @SerializedName("marketingName")
    private String marketingName;
    /**
     * A plain string here, unlike assets, which are parsed into objects.
     */
    @SerializedName("mainImage")
    private String mainImage;
    /**
     * Parsed into Image objects from the "assets" array; null if the key is absent.
     */
    @SerializedName("assets")
    private List<Image> assets;
    @SerializedName("hasVariants")
    private boolean hasVariants;
    @SerializedName("productType")
    private String productType;
    @SerializedName("genericProductCode")
    private String genericProductCode;
    @SerializedName("contentType")
    private String contentType;
    /**
     * Boxed, so it stays null instead of becoming 0 when the key is missing or null; callers that
     * unbox it must check for null first.
     */
    @SerializedName("minOrderQuantity")
    private Integer minOrderQuantity;
    /**
     * Follows the same null rule as minOrderQuantity, so a missing limit reads as null, not as 0.
     */
    @SerializedName("maxOrderQuantity")
    private Integer maxOrderQuantity;
    @SerializedName("longDescription")
    private String longDescription;
    @SerializedName("variantLongDescription")
    private String variantLongDescription;
    @SerializedName("energyRating")
    private String energyRating;
    /**
     * Primitive, so a missing key leaves it false; the getter for it is isEnergyClassLegacy.
     */
    @SerializedName("isEnergyClassLegacy")
    private boolean isEnergyClassLegacy;
    @SerializedName("energyLabelImage")
    private String energyLabelImage;
    @SerializedName("energyRatingSheetLink")
    private String energyRatingSheetLink;
    /**
     * Read by hasVariantsOrAdditionalServices, which has no get prefix; false when the key is
     * absent.
     */
    @SerializedName("hasVariantsOrAdditionalServices")
    private boolean hasVariantsOrAdditionalServices ;
    @SerializedName("ancestorProductName")
    private String ancestorProductName;
    @SerializedName("ancestorProduct")
    private String ancestorProduct;
    /**
     * Boxed like maxOrderQuantity, so null means the key was absent.
     */
    @SerializedName("ancestorMaxOrderQuantity")
    private Integer ancestorMaxOrderQuantity;
    /**
     * The Java name differs from the key, and the annotation, not the field name, decides which
     * JSON value lands here.
     */
    @SerializedName("ancestorMarketingName")
    private String ancestorProductMarketingName;
    @SerializedName("spectrum")
    private String spectrum;
    public Integer getAncestorMaxOrderQuantity() {
        return ancestorMaxOrderQuantity;
    }

    public String getAncestorProduct() {
        return ancestorProduct;
    }

    public String getAncestorProductMarketingName() {
        return ancestorProductMarketingName;
    }

    public String getAncestorProductName() {
        return ancestorProductName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getCode() {
        return code;
    }

    public String getContentType() {
        return contentType;
    }

    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    public String getEnergyRating() {
        return energyRating;
    }

    public String getEnergyRatingSheetLink() {
        return energyRatingSheetLink;
    }

    public String getGenericProductCode() {
        return genericProductCode;
    }

    public boolean hasVariantsOrAdditionalServices() {
        return hasVariantsOrAdditionalServices;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getMarketingName() {
        return marketingName;
    }

    public Integer getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public Integer getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public String getName() {
        return name;
    }

    public PriceDetails getProductPriceEntity() {
        return productPriceEntity;
    }

    public String getProductType() {
        return productType;
    }

    public String getSpectrum() {
        return spectrum;
    }

    public Stock getStock() {
        return stock;
    }

    public String getVariantLongDescription() {
        return variantLongDescription;
    }

    public boolean isEnergyClassLegacy() {
        return isEnergyClassLegacy;
    }
}
