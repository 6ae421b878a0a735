/*
 * Turns a DetailedProductItem into a ProductListingItem for product lists. map first fills the
 * price and campaign fields from the item's regular price through populatePromotion, or resets
 * them. It then returns a short item for in-stock or wishlisted products, or else the full item
 * from buildProductViewModel, which reads those fields. Building the full item also sums the
 * session cart quantities into the item's step size and reads feature flags from the app settings
 * synchronously. Because these fields carry data between steps of one map call, calls on one
 * instance must not overlap.
 */
package app.listing3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import app.basket.BasketButtonViewModel;
import cart.CartEntryModel;
import app.catalog.StockInfo;
import app.catalog.StoreInfo;
import app.config.AppConfiguration;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ProductAttributes;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import models.ApprovalStatus;
import settings.AppSettings;

import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

public class ProductListingMapper extends BaseMapper<DetailedProductItem, ProductListingItem> {

    @NonNull
    Context context;

    /**
     * These fields are written by populatePromotion or reset in map, then read by
     * buildProductViewModel within the same call; their start values equal the reset values, and
     * promoValue is written but not read here.
     */
    String priceLabel = "";
    StoreInfo priceUnit = StoreInfo.EMPTY;

    String altPriceLabel = "";
    String priceValue = "";
    String altPriceValue = "";
    String priceName = "";
    double quantityFactor = 0.0;
    String campaignLabel = "";
    String campaignDescription = "";
    String campaignTitle = "";
    boolean isFromPrice = false;

    String promoLabel = "";
    String promoSubtitle = "";
    String promoValue = "";
    @NonNull
    private final AppSettings repository;

    @Inject
    public ProductListingMapper(@NonNull AppSettings repository, @NonNull Context context) {
        this.repository = repository;
        this.context = context;
    }

    /**
     * True only when all four hold: dateTo is not in the future, the helper places now between
     * dateTo and dateUntil, the item is hidden, and it is not discontinued.
     */
    private boolean isAvailableForOrder(DetailedProductItem productItem) {
        return !isSoldByWeight(productItem) && isRestricted(productItem) && productItem.isHidden() && !isDiscontinued(productItem);
    }

    /**
     * The && binds tighter than ||, so a null dateUntil leaves only the DISCONTINUED status to
     * decide.
     */
    private boolean isDiscontinued(DetailedProductItem productItem) {
        return productItem.getAvailability() == ApprovalStatus.DISCONTINUED
                || productItem.getDateUntil() != null && productItem.getDateUntil().isBefore(LocalDateTime.now());
    }


    /**
     * Reads the step size written by updateCartQuantity; 0 items in the cart gives COLLAPSED, any
     * other count gives COUNTEREXPANDED.
     */
    private BasketButtonViewModel buildBasketButtonModel(DetailedProductItem productItem) {
        return new BasketButtonViewModel(
                productItem.getStepSize() == 0 ? BasketButton.ButtonState.COLLAPSED : BasketButton.ButtonState.COUNTEREXPANDED,
                null
        );
    }

    private boolean isSpecial(DetailedProductItem productItem) {
        return productItem.isWeighted();
    }

    private boolean isOrderable(DetailedProductItem productItem) {
        return isAvailableForOrder(productItem);
    }


    /**
     * Takes the first entry of the first non-empty list, in the order brands, features, sizes,
     * materials. For example, with no brands and features ["X", "Y"] the result is "X"; null
     * attributes or four empty lists give "".
     */
    private String getFirstBadge(@Nullable ProductAttributes productAttributes) {
        return productAttributes != null && CollectionUtils.isNotEmpty(productAttributes.getBrands()) ? productAttributes.getBrands().get(0) : productAttributes != null && CollectionUtils.isNotEmpty(productAttributes.getFeatures()) ? productAttributes.getFeatures().get(0) : productAttributes != null && CollectionUtils.isNotEmpty(productAttributes.getSizes()) ? productAttributes.getSizes().get(0) : productAttributes != null && CollectionUtils.isNotEmpty(productAttributes.getMaterials()) ? productAttributes.getMaterials().get(0) : "";
    }


    private ProductListingItem buildProductViewModel(DetailedProductItem productItem) {
        // DetailedProductItem holds the catalog fields under the names ProductDomainMapper fills them:
        // price = marketing name, subtitle = ancestor marketing name, badge = main image, weighted =
        // has variants, catalogItem = badges, shelfLabel = generic product code, note = mbox id.
        PriceHtmlUtils.WasPriceType wasPriceType = PriceHtmlUtils.WasPriceType.UNKNOWN;
        String wasPriceText = "";
        String wasPrice = "";
        // The first non-empty list wins, in the order last 30 days, campaign, UVP, old price, and
        // only its first entry is used. With no list, the type stays UNKNOWN and wasPrice stays
        // empty.
        // lines / relatedIds / alternatives / tags are the formatted was-prices (last 30 days,
        // last campaign, UVP, old) and dietary the campaign start date (ProductDetailDataMapper2).
        if (productItem.getRegularPrice() != null) {
            if (CollectionUtils.isNotEmpty(productItem.getRegularPrice().getLines())) {
                wasPrice = productItem.getRegularPrice().getLines().get(0);
                // An empty first entry still selects its was-price type, so the type can be set
                // while wasPrice stays empty.
                if (wasPrice.isEmpty()) {
                    wasPrice = "";
                }
                wasPriceType = PriceHtmlUtils.WasPriceType.WAS_PRICE_LAST_30_DAYS;
            } else if (CollectionUtils.isNotEmpty(productItem.getRegularPrice().getRelatedIds())) {
                wasPrice = productItem.getRegularPrice().getRelatedIds().get(0);
                if (wasPrice.isEmpty()) {
                    wasPrice = "";
                }
                wasPriceType = PriceHtmlUtils.WasPriceType.WAS_PRICE_CAMPAIGN;
            } else if (CollectionUtils.isNotEmpty(productItem.getRegularPrice().getAlternatives())) {
                wasPrice = productItem.getRegularPrice().getAlternatives().get(0);
                if (wasPrice.isEmpty()) {
                    wasPrice = "";
                }
                wasPriceType = PriceHtmlUtils.WasPriceType.UVP_WAS_PRICE;
            } else if (CollectionUtils.isNotEmpty(productItem.getRegularPrice().getTags())) {
                wasPrice = productItem.getRegularPrice().getTags().get(0);
                if (wasPrice.isEmpty()) {
                    wasPrice = "";
                }
                wasPriceType = PriceHtmlUtils.WasPriceType.OLD_WAS_PRICE;
            }
            // This text is taken whenever a regular price exists, even if none of the four lists
            // had an entry.
            wasPriceText = ValueUtils.firstNonNull(productItem.getRegularPrice().getDietary(), "");
        }
        // Java evaluates these arguments left to right, so updateCartQuantity writes the step size
        // before isMultiPack, hasSufficientStock and buildBasketButtonModel read it. The third
        // argument falls back to the subtitle when the price is null or empty. The date text is
        // filled only when dateTo lies in the future.
        return new ProductListingItem(
                productItem.getId(),
                productItem.getName(),
                PriceHtmlUtils.isNullOrEmpty(productItem.getPrice()) ? productItem.getSubtitle() : productItem.getPrice(),
                ValueUtils.firstNonNull(productItem.getBadge(), ""),
                quantityFactor,
                campaignLabel,
                campaignTitle,
                wasPrice,
                priceLabel,
                campaignDescription,
                isFromPrice,
                getFirstBadge(productItem.getCatalogItem()),
                productItem.isMultiBuy(),
                productItem.getQuantity(),
                productItem.getMaxQuantity(),
                productItem.isWeighted(),
                productItem.isDiscounted(),

                updateCartQuantity(productItem),
                isQuickAddable(productItem),
                isMultiPack(productItem),
                isBundleAvailable(productItem),
                isSoldByWeight(productItem),
                isOrderable(productItem),
                isDiscontinued(productItem),
                isSoldByWeight(productItem) ? OpeningHoursDateHelper.INSTANCE.formatAvailabilityDate(productItem.getDateTo()) : "",
                productItem.getRegularPrice() != null,
                hasSufficientStock(productItem),
                productItem.getPricing().getCount(),
                buildBasketButtonModel(productItem),
                productItem.isSelectable(),
                isSpecial(productItem),
                productItem.getCategory(),
                isSoldByWeight(productItem),
                ValueUtils.firstNonNull(productItem.getNutrition(), ""),
                ValueUtils.firstNonNull(productItem.getOrigin(), ""),
                promoLabel,
                promoSubtitle,
                altPriceLabel,
                productItem.isLocked(),
                productItem.isExpired(),
                productItem.isHidden(),
                productItem.isFeatured(),
                productItem.getAvailability(),
                ValueUtils.firstNonNull(productItem.isLoyalty(), Boolean.FALSE),
                ValueUtils.firstNonNull(productItem.getPackSize(), ""),
                ValueUtils.firstNonNull(productItem.getPriceUnit(), ""),
                ValueUtils.firstNonNull(productItem.getCountryCode(), ""),
                ValueUtils.firstNonNull(productItem.getLanguageCode(), ""),
                productItem.getLabel(),
                productItem.getVariant(),
                productItem.isNewArrival(),
                isFenteVexVisible(productItem),
                isDropshipVisible(productItem),
                isOutOfStockPurchasable(productItem),
                isShowRecommendations(),
                priceUnit,
                ValueUtils.firstNonNull(productItem.getNote(), ""),
                wasPriceType,
                wasPriceText,
                productItem.isActive());
    }

    /**
     * Sums the quantities of all session cart entries that match this item, stores the sum as the
     * item's step size and returns it. For example, matching entries with quantities 2 and 3 give
     * 5, and no match gives 0.
     */
    private int updateCartQuantity(DetailedProductItem productItem) {
        productItem.setStepSize(Stream.of(SessionManager.getInstance().getItems())
                .filter(cartEntryModel -> matchesProductCode(productItem, cartEntryModel))
                .map(ProductListingMapper::extractQuantity)
                .reduce(0, ProductListingMapper::sumQuantities));
        return productItem.getStepSize();
    }

    /**
     * OUT_OF_STOCK wins first, then a count of 0 or less. A selectable item needs room for one
     * more than its step size: count 5 with 5 in the cart gives false. Otherwise the count must
     * cover the item's quantity: count 5 and quantity 3 give true.
     */
    private boolean hasSufficientStock(DetailedProductItem productItem) {
        boolean hasStock = productItem.getPricing().getCount() > 0;
        if (productItem.getPricing().getStatus() == StockInfo.Status.OUT_OF_STOCK) {
            return false;
        }
        if (hasStock) {
            if (productItem.isSelectable()) {
                return productItem.getStepSize() < productItem.getPricing().getCount();
            } else {
                return productItem.getPricing().getCount() >= productItem.getQuantity();
            }
        }
        return false;
    }

    private boolean isRestricted(DetailedProductItem productItem) {
        return OpeningHoursDateHelper.INSTANCE.isBetweenDates(productItem.getDateTo(), productItem.getDateUntil());
    }

    private boolean isSoldByWeight(DetailedProductItem productItem) {
        return OpeningHoursDateHelper.INSTANCE.isFutureDate(productItem.getDateTo());
    }

    /**
     * True only for an item available for order whose stock status is OUT_OF_STOCK and whose
     * category text is empty.
     */
    private boolean isOutOfStockPurchasable(DetailedProductItem productItem) {
        return isAvailableForOrder(productItem)
                && productItem.getPricing().getStatus() == StockInfo.Status.OUT_OF_STOCK
                && !hasBadgeText(productItem);
    }

    /**
     * An entry matches on its product id or shelf label, and entries whose product carries a note
     * never count.
     */
    private static boolean matchesProductCode(DetailedProductItem productItem, CartEntryModel cartEntryModel) {
        return (productItem.getId().equals(cartEntryModel.getProduct().getId()) || productItem.getId().equals(cartEntryModel.getProduct().getShelfLabel()))
                && cartEntryModel.getProduct().getNote() == null;
    }

    private static Integer extractQuantity(CartEntryModel cartEntryModel) {
        return cartEntryModel.getProduct().getQuantity();
    }

    /**
     * Used as the reducer with 0 as the starting value, so an empty cart sums to 0.
     */
    private static Integer sumQuantities(Integer quantity1, Integer quantity2) {
        return quantity1 + quantity2;
    }

    /**
     * Requires a non-null regular price; map only calls this after checking it.
     */
    private void populatePromotion(DetailedProductItem productItem) {
        // The price fields stand in app.catalog.ProductDetails under the names ProductDetailDataMapper2
        // fills them: badge/category = unit and price referenced, origin = comparison price, weight =
        // value, sku/ingredients/imageUrl = formatted value, deposit and unit, brand = price type.

        priceValue =
                ValueUtils.firstNonNull(productItem.getRegularPrice().getCategory(), "");
        priceName =
                ValueUtils.firstNonNull(productItem.getRegularPrice().getBadge(), "");

        altPriceValue =
                ValueUtils.firstNonNull(productItem.getRegularPrice().getOrigin(), "");

        // Both parts must be non-empty, giving for example "A = B" for badge A and category B;
        // otherwise the label is empty.
        if (!priceName.isEmpty() && !priceValue.isEmpty()) {
            priceLabel = String.format(Locale.getDefault(), "%s = %s", ValueUtils.firstNonNull(productItem.getRegularPrice().getBadge(), ""), ValueUtils.firstNonNull(productItem.getRegularPrice().getCategory(), ""));
        } else {
            priceLabel = "";
        }
        // With an origin, the label is "badge = origin" when the badge is set and the bare origin
        // when it is not; without an origin it is empty.
        if (!altPriceValue.isEmpty() && priceName != null && !priceName.isEmpty()) {
            altPriceLabel = String.format(Locale.getDefault(), "%s = %s", ValueUtils.firstNonNull(productItem.getRegularPrice().getBadge(), ""), ValueUtils.firstNonNull(productItem.getRegularPrice().getOrigin(), ""));
        } else if (!altPriceValue.isEmpty()) {
            altPriceLabel = ValueUtils.firstNonNull(productItem.getRegularPrice().getOrigin(), "");
        } else {
            altPriceLabel = "";
        }

        quantityFactor = productItem.getRegularPrice().getWeight();

        // Unlike the price fields above, these values are copied with no default, so whatever the
        // getters return, null included, reaches the listing item.
        campaignLabel = productItem.getRegularPrice().getSku();
        campaignTitle = productItem.getRegularPrice().getIngredients();
        campaignDescription = productItem.getRegularPrice().getImageUrl();
        promoLabel = productItem.getRegularPrice().getNutrition();
        promoSubtitle = productItem.getRegularPrice().getAllergens();
        promoValue = productItem.getRegularPrice().getOrigin();

        // Only a brand equal to "FROM", ignoring case, marks a from-price; a null brand gives
        // false.
        isFromPrice = "FROM".equalsIgnoreCase(productItem.getRegularPrice().getBrand());
        priceUnit = ValueUtils.firstNonNull(productItem.getRegularPrice().getStore(), StoreInfo.EMPTY);

    }

    /**
     * Depends on the step size already written by updateCartQuantity through hasSufficientStock.
     */
    private boolean isMultiPack(DetailedProductItem productItem) {
        return productItem.getQuantity() > 0 && hasSufficientStock(productItem);
    }

    /**
     * Together with isBundleAvailable, this splits available, in-stock items by isWeighted. Quick
     * add also requires empty category text.
     */
    private boolean isQuickAddable(DetailedProductItem productItem) {
        return !productItem.isWeighted()
                && isAvailableForOrder(productItem)
                && !hasBadgeText(productItem)
                && productItem.getPricing().getStatus() != StockInfo.Status.OUT_OF_STOCK;
    }

    /**
     * blockingGet makes the calling thread wait for the configuration, and buildProductViewModel
     * makes three such waits per item.
     */
    private boolean isShowRecommendations() {
        return repository.observeAppConfiguration()
                .map(AppConfiguration::getRecommendationsEnabled)
                .blockingGet();
    }

    /**
     * With the video flag on, a new arrival qualifies, or an item whose variant is "DROPSHIP" in
     * any letter case.
     */
    private boolean isDropshipVisible(DetailedProductItem productItem) {
        boolean isVideoEnabled = repository.observeAppConfiguration()
                .map(AppConfiguration::getVideoEnabled)
                .blockingGet();
        String variant = productItem.getVariant();
        return isVideoEnabled && (productItem.isNewArrival() || PriceHtmlUtils.isNotNullOrEmpty(variant) && variant.equalsIgnoreCase("DROPSHIP"));
    }

    private boolean isFenteVexVisible(DetailedProductItem productItem) {
        boolean isFenteVexEnabled = repository.observeAppConfiguration()
                .map(AppConfiguration::getComparisonEnabled)
                .blockingGet();
        String label = productItem.getLabel();
        // Needs the flag, a featured item, a "Fentevex" label in any case, and a variant other
        // than "DROPSHIP".
        return label != null && isFenteVexEnabled && productItem.isFeatured() && (label.equalsIgnoreCase("Fentevex")) && !"DROPSHIP".equalsIgnoreCase(productItem.getVariant());
    }

    private boolean isBundleAvailable(DetailedProductItem productItem) {
        return productItem.isWeighted() && isAvailableForOrder(productItem) && productItem.getPricing().getStatus() != StockInfo.Status.OUT_OF_STOCK;
    }

    /**
     * populatePromotion runs before the branch below, even for the two short forms, which do not
     * use the fields it fills.
     */
    @Override
    @NonNull
    public ProductListingItem map(@NonNull DetailedProductItem productItem) {
        if (productItem.getRegularPrice() != null) {
            populatePromotion(productItem);
        } else {
            priceLabel = "";
            priceUnit = StoreInfo.EMPTY;
            altPriceLabel = "";
            priceValue = "";
            altPriceValue = "";
            priceName = "";
            quantityFactor = 0.0;
            campaignLabel = "";
            campaignDescription = "";
            campaignTitle = "";
            isFromPrice = false;
            promoLabel = "";
            promoSubtitle = "";
            promoValue = "";
        }
        // In-stock takes precedence over wishlisted. The short forms differ in the third argument,
        // which is the store id for in-stock items and the basket id for wishlisted ones.
        if (productItem.isInStock()) {
            return new ProductListingItem(
                    productItem.getId(),
                    "",
                    productItem.getStoreId(),
                    "",
                    false,
                    "",
                    productItem.getNutrition(),
                    productItem.getOrigin(),
                    productItem.isInStock(),
                    false,
                    productItem.getAvailability(),
                    ValueUtils.firstNonNull(productItem.isLoyalty(), Boolean.FALSE),
                    ValueUtils.firstNonNull(productItem.getPackSize(), ""),
                    ValueUtils.firstNonNull(productItem.getPriceUnit(), ""),
                    false, false, false);
        } else if (productItem.isWishlisted()) {
            return new ProductListingItem(
                    productItem.getId(),
                    "",
                    productItem.getBasketId(),
                    "",
                    false,
                    "",
                    productItem.getNutrition(),
                    productItem.getOrigin(),
                    false,
                    productItem.isWishlisted(),
                    productItem.getAvailability(),
                    ValueUtils.firstNonNull(productItem.isLoyalty(), Boolean.FALSE),
                    ValueUtils.firstNonNull(productItem.getPackSize(), ""),
                    ValueUtils.firstNonNull(productItem.getPriceUnit(), ""),
                    false, false, false);
        } else {
            return buildProductViewModel(productItem);
        }
    }

    /**
     * A non-empty category blocks quick add and out-of-stock purchase; a null or empty category
     * gives false.
     */
    public boolean hasBadgeText(DetailedProductItem item) {
        return item.getCategory() != null && !item.getCategory().isEmpty();
    }
}
