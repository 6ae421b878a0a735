/*
 * Holds the full detail record of one catalog entry as Gson reads it from JSON. It combines
 * commerce fields such as price, stock and order limits with recipe fields such as steps,
 * ingredients and cook time. Each private field maps to the key in its @SerializedName, and nested
 * payloads land in the sibling model classes or in catalog entity types. There are no setters or
 * constructors, so once parsed the object is only read through getters, which return the stored
 * references themselves.
 */
package product.model;

import androidx.annotation.Nullable;

import app.catalog2.CatalogItemEntity;
import app.catalog2.PriceEntity;
import app.catalog2.ProductEntity;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

public class Product {

    /**
     * Boxed Boolean fields like this one are tri-state: true, false, or null when the key is
     * missing. Test them with Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("hasRegionAssociated")
    private Boolean hasRegionAssociated;

    @SerializedName("availableForPickup")
    private Boolean availableForPickup;

    @SerializedName("hasVariant")
    private Boolean hasVariant;

    /**
     * The one primitive flag in the class: a missing key reads as false, with no way to tell it
     * from an explicit false.
     */
    @SerializedName("isEnergyClassLegacy")
    private boolean isEnergyClassLegacy;

    @SerializedName("images")
    private List<Image> images;

    /**
     * The field name adds an "is" prefix that the JSON key lacks. Its getter is named
     * isStoreStockInfoAvailable, yet it returns a Boolean that may be null.
     */
    @SerializedName("storeStockInfoAvailable")
    private Boolean isStoreStockInfoAvailable;

    @SerializedName("inStore")
    private Boolean inStore;

    @SerializedName("ingredientStatement")
    private String ingredientStatement;

    @SerializedName("ingredients")
    private String ingredients;

    @SerializedName("instructionManual")
    private String instructionManual;

    /**
     * Maps the singular "legalDisclaimer" key to a list of strings, so the payload must send a
     * JSON array there; a plain string makes Gson fail with a syntax exception.
     */
    @SerializedName("legalDisclaimer")
    private List<String> legalDisclaimerList;

    @SerializedName("longDescription")
    private String longDescription;

    @SerializedName("manufacturerName")
    private String manufacturerName;

    @SerializedName("marketingName")
    private String marketingName;

    /**
     * maxOrderQuantity and minOrderQuantity are boxed and unchecked: nothing here ensures that min
     * is at most max, and either may be null.
     */
    @SerializedName("maxOrderQuantity")
    private Integer maxOrderQuantity;

    @SerializedName("minOrderQuantity")
    private Integer minOrderQuantity;

    @SerializedName("name")
    private String name;

    /**
     * A missing key yields null, which marks the item as neither food nor non-food, so each caller
     * has to decide how to treat it.
     */
    @SerializedName("nonFoodProduct")
    private Boolean nonFoodProduct;

    @SerializedName("nutritionalInformation")
    private NutritionalInformation nutritionalInformation;

    /**
     * The sale and display dates are held as type LocalDateTime. Any of them may be null when the server omits
     * it.
     */
    @SerializedName("onSaleDate")
    private LocalDateTime onSaleDate;

    /**
     * onSaleDateFrom and onSaleDateTo are stored as sent; the class does not check that From comes
     * before To.
     */
    @SerializedName("onSaleDateFrom")
    private LocalDateTime onSaleDateFrom;

    @SerializedName("onSaleDateTo")
    private LocalDateTime onSaleDateTo;

    @SerializedName("online")
    private Boolean online;

    /**
     * The snake_case key "pdf_assets" breaks the camelCase used elsewhere, and only the annotation
     * ties it to this field. Gson builds ItemViewModel objects for it directly from the JSON.
     */
    @SerializedName("pdf_assets")
    private ArrayList<ItemViewModel> pdfAssets;

    @SerializedName("preOrderDate")
    private LocalDateTime preOrderDate;

    @SerializedName("preparationTime")
    private String preparationTime;

    @SerializedName("price")
    private PriceEntity price;

    @SerializedName("productClass")
    private String productClass;

    @SerializedName("productDelayed")
    private Boolean productDelayed;

    @SerializedName("additionalServices")
    private List<AdditionalService> additionalServices;

    /**
     * The field name ends in Entity while its getter, getProductSafetyContactInformation, drops
     * that suffix; both refer to the "productSafetyContactInformation" key.
     */
    @SerializedName("productSafetyContactInformation")
    private ProductSafetyContactInformationEntity productSafetyContactInformationEntity;

    @SerializedName("allergenStatement")
    private String allergenStatement;

    @SerializedName("productType")
    private String productType;

    @SerializedName("allergens")
    private String allergens;

    @SerializedName("purchasable")
    private Boolean purchasable;

    /**
     * This is a separate key from maxOrderQuantity; the class neither combines nor compares the
     * two.
     */
    @SerializedName("ancestorMaxOrderQuantity")
    private Integer ancestorMaxOrderQuantity;

    @SerializedName("recipeIngredients")
    private List<RecipeIngredient> recipeIngredients;

    @SerializedName("approvalStatus")
    private String approvalStatus;

    @SerializedName("recipeSteps")
    private List<RecipeStep> recipeSteps;

    /**
     * assets and pdfAssets are declared as ArrayList rather than List, so their getters expose the
     * concrete type and callers may rely on ArrayList methods.
     */
    @SerializedName("assets")
    private ArrayList<MediaAsset> assets;

    /**
     * The JSON key is just "tips"; the field and its getter add the recipe prefix.
     */
    @SerializedName("tips")
    private List<String> recipeTips;

    @SerializedName("badges")
    private Badges badges;

    /**
     * A single catalog item, not a list like the carousel lists in Carousels.
     */
    @SerializedName("recommendedWine")
    private CatalogItemEntity recommendedWine;

    @SerializedName("basicKitchenEquipment")
    private List<String> basicKitchenEquipment;

    /**
     * Its getter isRegional returns this Boolean, which may be null, so using it directly in an if
     * statement unboxes it and can throw.
     */
    @SerializedName("isRegional")
    private Boolean isRegional;

    @SerializedName("carousels")
    private Carousels carousels;

    @SerializedName("restrictions")
    private List<String> restrictions;

    @SerializedName("categories")
    private List<Category> categories;

    @SerializedName("sellable")
    private Boolean sellable;

    @SerializedName("code")
    private String code;

    /**
     * Despite the plural name and key, this holds one ServiceAddressEntity object, so the JSON
     * must send an object there, not an array.
     */
    @SerializedName("serviceAddresses")
    private ServiceAddressEntity serviceAddresses;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("serving")
    private String serving;

    @SerializedName("cookTime")
    private String cookTime;

    @SerializedName("shortUrl")
    private String shortUrl;

    @SerializedName("deliveryClass")
    private String deliveryClass;

    /**
     * The field ends in Entity, while the getter is getSocialMediaChannel; both map to the
     * "socialMediaChannel" key.
     */
    @SerializedName("socialMediaChannel")
    private SocialMediaChannel socialMediaChannelEntity;

    /**
     * A single String rather than a list, so whatever the server sends for delivery modes is kept
     * unparsed.
     */
    @SerializedName("deliveryModes")
    private String deliveryModes;

    @SerializedName("fenteVex")
    private Boolean fenteVex;

    @SerializedName("deliveryTimePeriod")
    private String deliveryTimePeriod;

    @SerializedName("spectrum")
    private String spectrum;

    @SerializedName("description")
    private String description;

    @SerializedName("stock")
    private Stock stock;

    @SerializedName("difficultyLevel")
    private String difficultyLevel;

    @SerializedName("threeSixtyImageSet")
    private ThreeSixtyImageSet threeSixtyImageSet;

    /**
     * displayDateFrom and displayDateTo are separate from the on-sale dates. No date field is
     * derived from another, and none of the ranges is validated.
     */
    @SerializedName("displayDateFrom")
    private LocalDateTime displayDateFrom;

    @SerializedName("totalTime")
    private String totalTime;

    @SerializedName("displayDateTo")
    private LocalDateTime displayDateTo;

    @SerializedName("transactional")
    private Boolean transactional;

    @SerializedName("dropShipProducts")
    private Boolean dropShipProducts;

    /**
     * Variants are read as ProductEntity items, not as nested Product objects, so variant entries
     * are not parsed with this class.
     */
    @SerializedName("variantOptions")
    private List<ProductEntity> variantOptions;

    @SerializedName("energyLabelImage")
    private String energyLabelImage;

    @SerializedName("video")
    private String video;

    @SerializedName("energyRating")
    private String energyRating;

    @SerializedName("warranties")
    private List<Warranty> warranties;

    @SerializedName("energyRatingSheetLink")
    private String energyRatingSheetLink;

    @SerializedName("warrantyCard")
    private String warrantyCard;

    /**
     * The formatted date strings arrive alongside the LocalDateTime fields. The class derives
     * neither from the other, so the two may disagree.
     */
    @SerializedName("formattedOnSaleDateFrom")
    private String formattedOnSaleDateFrom;

    @SerializedName("warrantyType")
    private String warrantyType;

    @SerializedName("formattedOnSaleDateTo")
    private String formattedOnSaleDateTo;

    @SerializedName("formattedOnSaleDate")
    private String formattedOnSaleDate;

    /**
     * availability is separate from inStore, online, purchasable and sellable. Each flag is kept
     * independently, and none is derived from another.
     */
    @SerializedName("availability")
    private Boolean availability;

    public Boolean getHasRegionAssociated() {
        return hasRegionAssociated;
    }

    @Nullable
    public Boolean getAvailableForPickup() {
        return availableForPickup;
    }

    @Nullable
    public Boolean getHasVariant() {
        return hasVariant;
    }

    public boolean isEnergyClassLegacy() {
        return isEnergyClassLegacy;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in later calls
     * on this object.
     */
    @Nullable
    public List<Image> getImages() {
        return images;
    }

    public Boolean isStoreStockInfoAvailable() {
        return isStoreStockInfoAvailable;
    }

    @Nullable
    public Boolean getInStore() {
        return inStore;
    }

    public String getIngredientStatement() {
        return ingredientStatement;
    }

    public String getIngredients() {
        return ingredients;
    }

    @Nullable
    public String getInstructionManual() {
        return instructionManual;
    }

    public List<String> getLegalDisclaimerList() {
        return legalDisclaimerList;
    }

    @Nullable
    public String getLongDescription() {
        return longDescription;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    @Nullable
    public String getMarketingName() {
        return marketingName;
    }

    @Nullable
    public Integer getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    @Nullable
    public Integer getMinOrderQuantity() {
        return minOrderQuantity;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public Boolean getNonFoodProduct() {
        return nonFoodProduct;
    }

    @Nullable
    public NutritionalInformation getNutritionalInformation() {
        return nutritionalInformation;
    }

    public LocalDateTime getOnSaleDate() {
        return onSaleDate;
    }

    @Nullable
    public LocalDateTime getOnSaleDateFrom() {
        return onSaleDateFrom;
    }

    @Nullable
    public LocalDateTime getOnSaleDateTo() {
        return onSaleDateTo;
    }

    @Nullable
    public Boolean getOnline() {
        return online;
    }

    public ArrayList<ItemViewModel> getPdfAssets() {
        return pdfAssets;
    }

    public LocalDateTime getPreOrderDate() {
        return preOrderDate;
    }

    @Nullable
    public String getPreparationTime() {
        return preparationTime;
    }

    @Nullable
    public PriceEntity getPrice() {
        return price;
    }

    @Nullable
    public String getProductClass() {
        return productClass;
    }

    public Boolean getProductDelayed() {
        return productDelayed;
    }

    @Nullable
    public List<AdditionalService> getAdditionalServices() {
        return additionalServices;
    }

    public ProductSafetyContactInformationEntity getProductSafetyContactInformation() {
        return productSafetyContactInformationEntity;
    }

    @Nullable
    public String getAllergenStatement() {
        return allergenStatement;
    }

    @Nullable
    public String getProductType() {
        return productType;
    }

    @Nullable
    public String getAllergens() {
        return allergens;
    }

    @Nullable
    public Boolean getPurchasable() {
        return purchasable;
    }

    @Nullable
    public Integer getAncestorMaxOrderQuantity() {
        return ancestorMaxOrderQuantity;
    }

    @Nullable
    public List<RecipeIngredient> getRecipeIngredients() {
        return recipeIngredients;
    }

    @Nullable
    public String getApprovalStatus() {
        return approvalStatus;
    }

    @Nullable
    public List<RecipeStep> getRecipeSteps() {
        return recipeSteps;
    }

    public ArrayList<MediaAsset> getAssets() {
        return assets;
    }

    @Nullable
    public List<String> getRecipeTips() {
        return recipeTips;
    }

    /**
     * Badges itself may be null, and each of its lists may be null too, so reaching a badge list
     * needs two checks.
     */
    public Badges getBadges() {
        return badges;
    }

    @Nullable
    public CatalogItemEntity getRecommendedWine() {
        return recommendedWine;
    }

    @Nullable
    public List<String> getBasicKitchenEquipment() {
        return basicKitchenEquipment;
    }

    @Nullable
    public Boolean isRegional() {
        return isRegional;
    }

    @Nullable
    public Carousels getCarousels() {
        return carousels;
    }

    @Nullable
    public List<String> getRestrictions() {
        return restrictions;
    }

    @Nullable
    public List<Category> getCategories() {
        return categories;
    }

    @Nullable
    public Boolean getSellable() {
        return sellable;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    /**
     * Returns the single address object read from "serviceAddresses", or null when that key is
     * absent.
     */
    public ServiceAddressEntity getServiceAddresses() {
        return serviceAddresses;
    }

    @Nullable
    public String getContentType() {
        return contentType;
    }

    @Nullable
    public String getServing() {
        return serving;
    }

    @Nullable
    public String getCookTime() {
        return cookTime;
    }

    @Nullable
    public String getShortUrl() {
        return shortUrl;
    }

    public String getDeliveryClass() {
        return deliveryClass;
    }

    public SocialMediaChannel getSocialMediaChannel() {
        return socialMediaChannelEntity;
    }

    @Nullable
    public String getDeliveryModes() {
        return deliveryModes;
    }

    @Nullable
    public Boolean getFenteVex() {
        return fenteVex;
    }

    @Nullable
    public String getDeliveryTimePeriod() {
        return deliveryTimePeriod;
    }

    public String getSpectrum() {
        return spectrum;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public Stock getStock() {
        return stock;
    }

    @Nullable
    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    @Nullable
    public ThreeSixtyImageSet getThreeSixtyImageSet() {
        return threeSixtyImageSet;
    }

    @Nullable
    public LocalDateTime getDisplayDateFrom() {
        return displayDateFrom;
    }

    @Nullable
    public String getTotalTime() {
        return totalTime;
    }

    @Nullable
    public LocalDateTime getDisplayDateTo() {
        return displayDateTo;
    }

    @Nullable
    public Boolean getTransactional() {
        return transactional;
    }

    @Nullable
    public Boolean getDropShipProducts() {
        return dropShipProducts;
    }

    @Nullable
    public List<ProductEntity> getVariantOptions() {
        return variantOptions;
    }

    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    @Nullable
    public String getVideo() {
        return video;
    }

    public String getEnergyRating() {
        return energyRating;
    }

    @Nullable
    public List<Warranty> getWarranties() {
        return warranties;
    }

    public String getEnergyRatingSheetLink() {
        return energyRatingSheetLink;
    }

    @Nullable
    public String getWarrantyCard() {
        return warrantyCard;
    }

    public String getFormattedOnSaleDateFrom() {
        return formattedOnSaleDateFrom;
    }

    public String getWarrantyType() {
        return warrantyType;
    }

    public String getFormattedOnSaleDateTo() {
        return formattedOnSaleDateTo;
    }

    @Nullable
    public Boolean getAvailability() {
        return availability;
    }
}
