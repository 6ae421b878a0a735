/*
 * Holds the state of a catalog product for data binding: flags, texts and lists given once to the
 * constructor and read back through getters. Three derived getters combine the inStore, online and
 * regionalProduct flags into label choices. getBasketState maps quantity to a collapsed or
 * expanded basket button. Only setSelectedIndex, setBadgeVisible, setHasStock and setQuantity
 * change state after construction, and each notifies bound views through BaseObservable's
 * notifyPropertyChanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.viewmodel.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.ArrayList;
import java.util.List;

public class CatalogProductViewModel extends BaseObservable {
    private boolean inStore;
    private boolean online;
    private boolean available;
    private boolean featured;
    private String comingSoonDate;
    private boolean expandable;
    private boolean sponsored;
    private boolean regionalProduct;
    private boolean deliverable;
    private boolean dropShip;
    @NonNull
    private List<String> energyLabels;
    @NonNull
    private List<String> allergens;
    @NonNull
    private List<String> nutrition;
    @NonNull
    private List<String> ingredients;
    @NonNull
    private List<String> warnings;
    @NonNull
    private List<String> tags;
    @NonNull
    private List<String> badges;
    @NonNull
    private List<String> promotions;
    private boolean showPrice;
    private boolean hasStock;
    @NonNull
    private String title;
    private String description;
    private String subtitle;
    @NonNull
    private String unitPrice;
    @NonNull
    private String unitOfMeasure;
    private int selectedIndex;
    private boolean specialOffer;
    private ArrayList<ItemViewModel> images;
    private String energyRating;
    private String spectrum;
    private boolean badgeVisible;
    private boolean pinned;
    @NonNull
    private String brand;
    private boolean inWishlist;
    private boolean multiBuy;
    private boolean discounted;
    private boolean priceDropped;
    private boolean bestSeller;
    private boolean hasVariants;
    private boolean hidden;
    @NonNull
    private CarouselViewModel priceInfo;
    private boolean loose;
    private boolean reserved;
    private boolean soldOut;
    private boolean bulkBuy;
    private int quantity;
    private boolean limited;
    /**
     * When built through CatalogProductDetailViewModel, this is filled from that class's
     * requestable argument.
     */
    private boolean showAddButton;
    private boolean energyClassLegacy;
    private String energyLabelImage;
    private String energyRatingSheetLink;
    @NonNull
    private String formattedOnSaleDateFrom;
    @NonNull
    private String formattedOnSaleDateTo;
    private final boolean hasDeliveryWindow;
    /**
     * The detail subclass fills this from its dropShipAvailable argument; isSponsoredByAd reads
     * it.
     */
    private final boolean sponsoredByAd;
    private final String productKey;
    @NonNull
    private final ArrayList<MediaAsset> variants;
    private final boolean depositType;
    @NonNull
    private List<String> disclaimers;

    public CatalogProductViewModel(boolean inStore,
                                   boolean online,
                                   boolean available,
                                   boolean featured,
                                   String comingSoonDate, boolean expandable, boolean sponsored, boolean regionalProduct, boolean deliverable, boolean dropShip,
                                   @NonNull List<String> energyLabels,
                                   @NonNull List<String> allergens, @NonNull List<String> nutrition, @NonNull List<String> ingredients, @NonNull List<String> warnings, @NonNull List<String> tags, @NonNull List<String> badges, @NonNull List<String> promotions,
                                   boolean showPrice, boolean hasStock,
                                   @NonNull String title,
                                   String description,
                                   @NonNull String unitPrice,
                                   @NonNull String unitOfMeasure,
                                   String subtitle,
                                   int selectedIndex,
                                   boolean specialOffer,
                                   @NonNull ArrayList<ItemViewModel> images,
                                   String energyRating,
                                   String spectrum,
                                   boolean badgeVisible,
                                   boolean pinned,
                                   @NonNull String brand,
                                   boolean inWishlist, boolean multiBuy, boolean discounted, boolean priceDropped, boolean bestSeller, boolean hasVariants, boolean hidden, @NonNull CarouselViewModel priceInfo, boolean loose, boolean reserved, boolean soldOut, boolean bulkBuy, int quantity, boolean limited, boolean showAddButton, boolean energyClassLegacy, String energyLabelImage, String energyRatingSheetLink, @NonNull String formattedOnSaleDateFrom, @NonNull String formattedOnSaleDateTo, boolean hasDeliveryWindow,
                                   boolean sponsoredByAd,
                                   @NonNull String productKey,
                                   @NonNull ArrayList<MediaAsset> variants, boolean depositType, @NonNull List<String> disclaimers) {
        // Stores every argument as given. Lists are not copied, so a caller that changes one
        // afterwards changes what the getters return.
        this.inStore = inStore;
        this.online = online;
        this.available = available;
        this.featured = featured;
        this.comingSoonDate = comingSoonDate;
        this.expandable = expandable;
        this.sponsored = sponsored;
        this.regionalProduct = regionalProduct;
        this.deliverable = deliverable;
        this.dropShip = dropShip;
        this.energyLabels = energyLabels;
        this.allergens = allergens;
        this.nutrition = nutrition;
        this.ingredients = ingredients;
        this.warnings = warnings;
        this.tags = tags;
        this.badges = badges;
        this.promotions = promotions;
        this.showPrice = showPrice;
        this.hasStock = hasStock;
        this.title = title;
        this.description = description;
        this.unitPrice = unitPrice;
        this.unitOfMeasure = unitOfMeasure;
        this.subtitle = subtitle;
        this.selectedIndex = selectedIndex;
        this.specialOffer = specialOffer;
        this.images = images;
        this.energyRating = energyRating;
        this.spectrum = spectrum;
        this.badgeVisible = badgeVisible;
        this.pinned = pinned;
        this.brand = brand;
        this.inWishlist = inWishlist;
        this.multiBuy = multiBuy;
        this.discounted = discounted;
        this.priceDropped = priceDropped;
        this.bestSeller = bestSeller;
        this.hasVariants = hasVariants;
        this.hidden = hidden;
        this.priceInfo = priceInfo;
        this.loose = loose;
        this.reserved = reserved;
        this.soldOut = soldOut;
        this.bulkBuy = bulkBuy;
        this.quantity = quantity;
        this.limited = limited;
        this.showAddButton = showAddButton;
        this.energyClassLegacy = energyClassLegacy;
        this.energyLabelImage = energyLabelImage;
        this.energyRatingSheetLink = energyRatingSheetLink;
        this.formattedOnSaleDateFrom = formattedOnSaleDateFrom;
        this.formattedOnSaleDateTo = formattedOnSaleDateTo;
        this.hasDeliveryWindow = hasDeliveryWindow;
        this.sponsoredByAd = sponsoredByAd;
        this.productKey = productKey;
        this.variants = variants;
        this.depositType = depositType;
        this.disclaimers = disclaimers;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public CarouselViewModel getPriceInfo() {
        return priceInfo;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isReserved() {
        return reserved;
    }

    public boolean isBulkBuy() {
        return bulkBuy;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isLimited() {
        return limited;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public boolean isSpecialOffer() {
        return specialOffer;
    }

    public boolean isInStoreOnly() {
        // Regional products are left out here and reported by isRegionalInStore instead. With
        // inStore true and online false, regionalProduct false gives isInStoreOnly and true gives
        // isRegionalInStore, never both; online true makes both false.
        return inStore && !online && !regionalProduct;
    }

    public boolean isRegionalInStore() {
        return regionalProduct && inStore && !online;
    }

    public boolean isLoose() {
        return loose;
    }

    public boolean isBestSeller() {
        return bestSeller;
    }

    public boolean isSponsoredByAd() {
        return sponsoredByAd;
    }

    public boolean isDropShip() {
        return dropShip;
    }

    public boolean isDeliverable() {
        return deliverable;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    @Bindable
    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isPriceDropped() {
        return priceDropped;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Any int is stored with no range check, and bound views are notified each time, even when
        // the index is unchanged.
        this.selectedIndex = selectedIndex;
        // data-binding property id
        notifyPropertyChanged(106);
    }

    @Bindable
    @NonNull
    public BigBasketButton.ButtonState getBasketState() {
        // Only exactly zero collapses the button; any other quantity, negative included, expands
        // it. Because this value is derived, setQuantity also notifies for it.
        return quantity == 0 ? BigBasketButton.ButtonState.COLLAPSED : BigBasketButton.ButtonState.EXPANDED;
    }

    public void setBadgeVisible(boolean badgeVisible) {
        // isBadgeVisible is @Bindable. The notification fires even when the value did not change.
        this.badgeVisible = badgeVisible;
        notifyPropertyChanged(109);
    }

    @NonNull
    public List<String> getDisclaimers() {
        return disclaimers;
    }

    @NonNull
    public List<String> getPromotions() {
        return promotions;
    }

    public String getComingSoonDate() {
        return comingSoonDate;
    }

    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    @NonNull
    public String getEnergyRating() {
        return energyRating;
    }

    public String getEnergyRatingSheetLink() {
        return energyRatingSheetLink;
    }

    @NonNull
    public String getFormattedOnSaleDateFrom() {
        return formattedOnSaleDateFrom;
    }

    @NonNull
    public String getFormattedOnSaleDateTo() {
        return formattedOnSaleDateTo;
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    @NonNull
    public String getSpectrum() {
        return spectrum;
    }

    public boolean isEnergyClassLegacy() {
        return energyClassLegacy;
    }

    @Bindable
    public boolean isHasStock() {
        return hasStock;
    }

    public boolean isHasVariants() {
        return hasVariants;
    }

    public boolean isInStore() {
        return inStore;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isOnlineLabelShown() {
        // A product that is both online and in store shows no online label; online true with
        // inStore false gives true.
        return online && !inStore;
    }

    public boolean isRegionalProduct() {
        return regionalProduct;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    @NonNull
    public List<String> getNutrition() {
        return nutrition;
    }

    @NonNull
    public List<String> getIngredients() {
        return ingredients;
    }

    @NonNull
    public List<String> getEnergyLabels() {
        return energyLabels;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
        // Uses the generated BR.hasStock id that matches the @Bindable isHasStock getter, where
        // the other setters here pass literal ids.
        notifyPropertyChanged(BR.hasStock);
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // quantity and the basket state derived from it
        notifyPropertyChanged(BR.quantity);
        notifyPropertyChanged(10);
    }

    public boolean shouldShowDepositType() {
        return depositType;
    }

    @NonNull
    public List<String> getBadges() {
        return badges;
    }

    @NonNull
    public List<String> getWarnings() {
        return warnings;
    }

    @NonNull
    public List<String> getAllergens() {
        return allergens;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getDescription() {
        return description;
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }
}
