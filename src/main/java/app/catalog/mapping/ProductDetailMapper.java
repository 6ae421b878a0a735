/*
 * Builds the detail screen model for one product in map. map first collects what other mappers
 * produce: listing carousel, shipping-option variants, price, stock status, variant summary and
 * safety contact. It then passes these, with many derived flags, to one positional constructor.
 * The flags come from small predicates that share gates such as isWithinSalesWindow and
 * isDiscontinued, and five of them read the app configuration with a blocking call. The finished
 * model receives the product through setDetails before it is returned.
 */
package app.catalog.mapping;

import banner.BannerItem;
import app.catalog.ProductDetails;
import app.catalog.StockInfo;
import app.config.AppConfiguration;
import app.config2.PinRedemptionConfiguration;
import app.config2.ProductSafetyConfiguration;
import app.listing3.ProductListingMapper;
import app.viewmodel.carousel.CarouselViewModel;
import app.viewmodel.factory.ViewModelFactory;
import models.ApprovalStatus;
import settings.AppSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ExtendedProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogProductDetailViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactInformationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.SelectableItemMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.SpecificationMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.AvailabilityMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductPriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.PromotionMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductSafetyContactViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductDetailsMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

/**
 * Builds the product detail view model from one ExtendedProductDetails. Most flags are derived here
 * from dates, range, stock, catalog items and remote configuration.
 */
public class ProductDetailMapper extends BaseMapper<ExtendedProductDetails, CatalogProductDetailViewModel> {

    @NonNull
    private final ProductPriceMapper productMapper;

    @NonNull
    private final AvailabilityMapper availabilityMapper;

    @NonNull
    private final SelectableItemMapper deliveryLabelMapper;

    @NonNull
    private final PromotionMapper promotionMapper;

    /**
     * Maps shipping options to the variant list. map and hasVariantsWithOffers each call it, so it
     * runs twice per map.
     */
    @NonNull
    private final ProductDetailsMapper variantMapper;

    @NonNull
    private final ProductListingMapper productListingMapper;

    @NonNull
    private final ViewModelFactory viewModelFactory;

    @NonNull
    private final ItemCodeMapper itemCodeMapper;
    @NonNull
    private final SpecificationMapper specificationMapper;

    /**
     * isOnlineOrderEnabled, isDropshipOrderable, hasProductSafetyInformation, isFenteVexOrderable
     * and isSalesMethodAllowed each read the configuration from here once per map. Each read
     * blocks the calling thread.
     */
    @NonNull
    private final AppSettings settingsStore;
    @NonNull
    private final ProductSafetyContactViewMapper productSafetyMapper;

    @Inject
    public ProductDetailMapper(@NonNull ProductPriceMapper productMapper, @NonNull AvailabilityMapper availabilityMapper, @NonNull SelectableItemMapper deliveryLabelMapper, @NonNull PromotionMapper promotionMapper, @NonNull ProductDetailsMapper variantMapper, @NonNull ProductListingMapper productListingMapper, @NonNull ViewModelFactory viewModelFactory, @NonNull ItemCodeMapper itemCodeMapper, @NonNull SpecificationMapper specificationMapper, @NonNull AppSettings settingsStore, @NonNull ProductSafetyContactViewMapper productSafetyMapper) {
        this.productMapper = productMapper;
        this.availabilityMapper = availabilityMapper;
        this.deliveryLabelMapper = deliveryLabelMapper;
        this.promotionMapper = promotionMapper;
        this.variantMapper = variantMapper;
        this.productListingMapper = productListingMapper;
        this.viewModelFactory = viewModelFactory;
        this.itemCodeMapper = itemCodeMapper;
        this.specificationMapper = specificationMapper;
        this.settingsStore = settingsStore;
        this.productSafetyMapper = productSafetyMapper;
    }

    /**
     * Returns the recommendations flag from the app configuration. The result does not depend on
     * the product, and map passes it on as is.
     */
    private boolean isOnlineOrderEnabled() {
        return settingsStore.observeAppConfiguration()
                .map(AppConfiguration::getRecommendationsEnabled)
                .blockingGet();
    }

    /**
     * Checks whether a dropship product can be ordered, depending on the configuration.
     *
     * @param productDetails the product to check
     * @return true if the feature is enabled and the product is a dropship product
     */
    private boolean isDropshipOrderable(@NonNull ExtendedProductDetails productDetails) {
        // Reads the video flag from configuration. The product qualifies through its dropship flag
        // or an SEO title equal to "DROPSHIP" ignoring case; a null title never matches because
        // the literal is the receiver.
        boolean videoEnabled = settingsStore.observeAppConfiguration()
                .map(AppConfiguration::getVideoEnabled)
                .blockingGet();
        String rangeType = productDetails.getSeoTitle();

        return videoEnabled && (productDetails.isDropship() || "DROPSHIP".equalsIgnoreCase(rangeType));
    }

    /**
     * True only when the configuration exists, its show flag is set and the mapped safety view
     * model is non-null. A missing configuration gives false even when safety data exists.
     */
    private boolean hasProductSafetyInformation(ProductSafetyContactInformationViewModel productSafety) {
        ProductSafetyConfiguration config = null;
        config = settingsStore.observeAppConfiguration()
                .map(AppConfiguration::getProductSafetyConfiguration)
                .blockingGet();
        if (config != null) {
            boolean showProductSafety = config.getShowProductSafetyInformation();
            if (showProductSafety && productSafety != null) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Checks whether a special buy product can be ordered, depending on the configuration.
     *
     * @param productDetails the product to check
     * @return true if the feature is enabled and the product is an orderable special buy that is not a dropship product
     */
    private boolean isFenteVexOrderable(@NonNull ExtendedProductDetails productDetails) {
        // The gate is the comparison flag from configuration. The last check means a product
        // titled "DROPSHIP" is never FenteVex-orderable, though isDropshipOrderable may still be
        // true for it.
        boolean comparisonEnabled = settingsStore.observeAppConfiguration()
                .map(AppConfiguration::getComparisonEnabled)
                .blockingGet();
        String rangeType = productDetails.getRange();

        // The range must be orderable and match "Fentevex" ignoring case. A null range never
        // matches, because the literal is the receiver of equalsIgnoreCase.
        return comparisonEnabled && productDetails.isOrderable() && "Fentevex".equalsIgnoreCase(rangeType)
                && !"DROPSHIP".equalsIgnoreCase(productDetails.getSeoTitle());
    }


    /**
     * Requires the product's own purchasable flag to be false and no catalog items. It also needs
     * the sales window, online availability, no discontinuation and a stock status other than out
     * of stock. isDeliverable needs that flag or catalog items, so the two are never both true.
     */
    private boolean isPurchasable(ExtendedProductDetails productDetailItem) {
        return isWithinSalesWindow(productDetailItem)
                && productDetailItem.isOnlineAvailable()
                && !isDiscontinued(productDetailItem)
                && !productDetailItem.isPurchasable()
                && !hasVariants(productDetailItem)
                && !isOutOfStock(productDetailItem);
    }

    private boolean isHiddenForCountry(ExtendedProductDetails productDetailItem) {
        // The branch depends on whether CountryCode.COUNTRY_DE.get() returns "ch"; that branch
        // needs both the pinned and the selectable flag.
        if ("ch".equals(CountryCode.COUNTRY_DE.get())) {
            return productDetailItem.isPinned() && productDetailItem.isSelectable();
        } else {
            // && binds tighter than ||, so after the not-discontinued check any one of these
            // suffices: isValidForToday with core range and bulk buy; the sales window with bulk
            // buy; no validFrom; no planned date; or no validUntil with bulk buy. For example, a
            // non-discontinued item with a null validFrom is always hidden.
            return !isDiscontinued(productDetailItem)
                    && (isValidForToday(productDetailItem) && isCoreRange(productDetailItem) && productDetailItem.isBulkBuy()
                    || isWithinSalesWindow(productDetailItem) && productDetailItem.isBulkBuy()
                    || productDetailItem.getValidFrom() == null || productDetailItem.getPlannedDate() == null
                    || productDetailItem.getValidUntil() == null && productDetailItem.isBulkBuy());
        }
    }

    /**
     * Same three gates as isAvailableInStore, plus the purchasable flag or catalog items. Stock is
     * not checked.
     */
    private boolean isDeliverable(ExtendedProductDetails productDetailItem) {
        return isWithinSalesWindow(productDetailItem)
                && productDetailItem.isOnlineAvailable()
                && !isDiscontinued(productDetailItem)
                && (productDetailItem.isPurchasable() || hasVariants(productDetailItem));
    }

    /**
     * The common base of isPurchasable and isDeliverable, with no stock, flag or variant checks.
     */
    private boolean isAvailableInStore(ExtendedProductDetails productDetailItem) {
        return isWithinSalesWindow(productDetailItem)
                && productDetailItem.isOnlineAvailable()
                && !isDiscontinued(productDetailItem);
    }

    /**
     * True when catalog items exist but the purchasable flag is off. Dates and stock are ignored.
     */
    private boolean isShippableOnly(ExtendedProductDetails productDetailItem) {
        return hasVariants(productDetailItem) && !productDetailItem.isPurchasable();
    }

    /**
     * A non-empty note replaces the date. Otherwise the result is the planned date as
     * day.month.year with two-digit day and month, or "" when there is no planned date.
     */
    private String getAvailableFromText(ExtendedProductDetails productDetailItem) {
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("dd.MM.yyyy");
        String plannedDate = productDetailItem.getPlannedDate() != null ? productDetailItem.getPlannedDate().format(formatter) : "";
        String promo = ValueUtils.defaultIfNull(productDetailItem.getNote(), "");
        return promo.isEmpty() ? plannedDate : promo;
    }

    /**
     * Same rule, with the warning text taking the place of validUntil; a null warning counts as
     * empty.
     */
    private String getAvailableUntilText(ExtendedProductDetails productDetailItem) {
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("dd.MM.yyyy");
        String validUntil = productDetailItem.getValidUntil() != null ? productDetailItem.getValidUntil().format(formatter) : "";
        String note = ValueUtils.defaultIfNull(productDetailItem.getWarning(), "");
        return note.isEmpty() ? validUntil : note;
    }

    /**
     * Returns the range unchanged, so it may be null.
     */
    private String getProductType(ExtendedProductDetails productDetailItem) {
        return productDetailItem.getRange();
    }

    /**
     * Returns null when there are no variants or when the summary label is null or empty. map
     * passes variantSummary != null as the flag for showing the summary, so null means "nothing
     * to show".
     */
    @Nullable
    private ProductSummary buildVariantSummary(@NonNull ExtendedProductDetails productDetailItem) {
        ProductSummary summary = null;

        if (CollectionUtils.isNotEmpty(productDetailItem.getVariants())) {
            summary = promotionMapper.createSummary(
                    productDetailItem.getVariants(),
                    productDetailItem.getNote(),
                    productDetailItem.getImageUrlLarge(),
                    productDetailItem.getLanguageCode(),
                    productDetailItem.getBrandCode()
            );
        }

        // a summary without text is not shown
        if (summary != null && (summary.getLabel() == null || summary.getLabel().length() <= 0)) {
            summary = null;
        }

        return summary;
    }


    /**
     * Based on getCatalogItems(), not getVariants(). buildVariantSummary reads getVariants() instead.
     */
    private boolean hasVariants(ExtendedProductDetails productDetailItem) {
        return CollectionUtils.isNotEmpty(productDetailItem.getCatalogItems());
    }

    /**
     * Stricter than the flag map computes from the same inputs. Besides the purchasable flag and a
     * non-empty variant list, at least one mapped variant must have variants of its own
     * (hasOffer).
     */
    private boolean hasVariantsWithOffers(ExtendedProductDetails productDetailItem) {
        List<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetails> variants = variantMapper.mapList(
                productDetailItem.getShippingOptions()
        );
        return productDetailItem.isPurchasable()
                && CollectionUtils.isNotEmpty(variants)
                && com.annimon.stream.Stream.of(variants).anyMatch(
                ProductDetailMapper::hasOffer
        );
    }


    private boolean hasEnoughStock(ExtendedProductDetails productDetailItem) {
        // Needs a status other than out of stock and a count of at least the maximum quantity.
        // Count 3 with max 5 gives false; count 5 with max 5 gives true. canBeReordered uses the
        // negation.
        return productDetailItem.getStockInfo().getStatus() != StockInfo.Status.OUT_OF_STOCK && productDetailItem.getStockInfo().getCount() >= productDetailItem.getMaxQuantity();
    }

    private boolean isSalesMethodAllowed(ExtendedProductDetails productDetailItem) {
        // Reduces to: configuration present and (pin redemption hidden or product not dropship). A
        // missing configuration gives false, and with redemption shown a dropship product gives
        // false.
        PinRedemptionConfiguration pinRedemptionConfiguration = null;
        boolean salesMethod = false;
        pinRedemptionConfiguration = settingsStore.observeAppConfiguration()
                .map(AppConfiguration::getPinRedemptionConfiguration)
                .blockingGet();

        if (pinRedemptionConfiguration != null) {

            if (pinRedemptionConfiguration.isHidePinRedemption()) {
                salesMethod = true;
            } else if (!pinRedemptionConfiguration.isHidePinRedemption() && productDetailItem.isDropship()) {
                salesMethod = false;
            } else if (!pinRedemptionConfiguration.isHidePinRedemption() && !productDetailItem.isDropship()) {
                salesMethod = true;
            }
        }
        return salesMethod;
    }

    private boolean isFenteVexEligible(ExtendedProductDetails productDetailItem) {
        // Unlike isFenteVexOrderable, this needs no configuration flag and no orderable flag, but
        // it does need the sales window.
        return isWithinSalesWindow(productDetailItem) && isFenteVex(productDetailItem);
    }

    private boolean isValidForToday(ExtendedProductDetails productDetailItem) {
        // Delegates to isFutureDate with the planned date. map uses the result as a flag and also
        // to pick between the note and "".
        return OpeningHoursDateHelper.INSTANCE.isFutureDate(productDetailItem.getPlannedDate());
    }

    private boolean isCoreRange(ExtendedProductDetails productDetailItem) {
        return "core".equalsIgnoreCase(productDetailItem.getRange());
    }

    private boolean isDiscontinued(ExtendedProductDetails productDetailItem) {
        // && binds tighter than ||. Discontinued status alone suffices; otherwise validUntil must
        // be set and earlier than the current local time. A null validUntil never counts as
        // expired.
        return productDetailItem.getProductStatus() == ApprovalStatus.DISCONTINUED
                || productDetailItem.getValidUntil() != null
                && productDetailItem.getValidUntil().isBefore(LocalDateTime.now());
    }

    private boolean canBeReordered(ExtendedProductDetails productDetailItem) {
        // Needs dropship, returnable, online, bulk buy and the sales window. Stock must also fall
        // short: out of stock, or a count below the maximum quantity.
        return productDetailItem.isDropship() &&
                productDetailItem.isReturnable() &&
                productDetailItem.isOnlineAvailable() &&
                productDetailItem.isBulkBuy() &&
                isWithinSalesWindow(productDetailItem) &&
                !hasEnoughStock(productDetailItem);
    }

    /**
     * isFeaturedNow adds online availability to these checks and isUpcoming drops bulk buy, so
     * when isFeaturedNow holds, both of the others hold too. A null planned date gives false in
     * all three.
     */
    private boolean isSpecialOfferActive(ExtendedProductDetails productDetailItem) {
        return productDetailItem.isOrderable()
                && productDetailItem.isBulkBuy()
                && productDetailItem.getPlannedDate() != null
                && productDetailItem.getPlannedDate().isAfter(LocalDateTime.now());
    }

    private boolean isFeaturedNow(ExtendedProductDetails productDetailItem) {
        return productDetailItem.isOrderable()
                && productDetailItem.isOnlineAvailable()
                && productDetailItem.isBulkBuy()
                && productDetailItem.getPlannedDate() != null
                && productDetailItem.getPlannedDate().isAfter(LocalDateTime.now());
    }

    /**
     * Shared gate for isPurchasable, isDeliverable, isAvailableInStore, canBeReordered,
     * isFenteVexEligible and isHiddenForCountry. Changing it shifts all of them. Either date may
     * be null when passed here.
     */
    private boolean isWithinSalesWindow(ExtendedProductDetails productDetailItem) {
        return OpeningHoursDateHelper.INSTANCE.isBetweenDates(
                productDetailItem.getPlannedDate(),
                productDetailItem.getValidUntil()
        );
    }

    private boolean isUpcoming(ExtendedProductDetails productDetailItem) {
        return productDetailItem.isOrderable()
                && productDetailItem.isOnlineAvailable()
                && productDetailItem.getPlannedDate() != null
                && productDetailItem.getPlannedDate().isAfter(LocalDateTime.now());
    }

    private boolean isOutOfStock(ExtendedProductDetails productDetailItem) {
        // Looks only at the status, never at the count. A zero count with another status is not
        // out of stock here, while hasEnoughStock may still be false.
        return productDetailItem.getStockInfo().getStatus() == StockInfo.Status.OUT_OF_STOCK;
    }

    /**
     * Uses the same case-insensitive "Fentevex" match as isFenteVexOrderable. A null or empty
     * range gives false.
     */
    private boolean isFenteVex(ExtendedProductDetails productDetailItem) {
        return PriceHtmlUtils.isNotNullOrEmpty(productDetailItem.getRange())
                && productDetailItem.getRange().equalsIgnoreCase("Fentevex");
    }

    /**
     * Each mapped product's variant list must be non-null, since isEmpty() is called directly.
     */
    private static boolean hasOffer(final de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetails product) {
        return !product.getVariants().isEmpty();
    }

    /**
     * Same dispatch as CatalogMapper.toListingItem: unsupported item types map to null.
     */
    @Nullable
    private ProductListingBase toListingItem(ProductItem productItem) {
        if (productItem instanceof DetailedProductItem) {
            return productListingMapper.map((DetailedProductItem) productItem);
        } else if (productItem instanceof BannerItem) {
            return viewModelFactory.createBannerItem((BannerItem) productItem);
        } else {
            return null;
        }
    }


    @NonNull
    @Override
    public CatalogProductDetailViewModel map(@NonNull ExtendedProductDetails productDetailItem) {
        // Takes at most the first 12 items. Null entries from unsupported types stay in the list
        // and count toward the size check passed later.
        List<ProductListingBase> productListingItems = com.annimon.stream.Stream.of(
                productDetailItem.getItems()
        )
                .limit(12)
                .map(this::toListingItem)
                .toList();
        // Always built, even when empty; the list-size flag passed below tells whether it has
        // entries.
        CarouselViewModel carouselViewModel = new CarouselViewModel("", productListingItems);
        List<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetails> variants = variantMapper.mapList(
                productDetailItem.getShippingOptions()
        );

        // A missing product is replaced by ProductDetails.EMPTY so price mapping always has input.
        // Whether a product really exists is passed separately as getProduct() != null.
        PriceInfo productInfo = ValueUtils
                .mapWith(productMapper, ValueUtils.defaultIfNull(productDetailItem.getProduct(), ProductDetails.EMPTY));

        StockStatus stockInfo = ValueUtils
                .mapWith(availabilityMapper, productDetailItem.getStockInfo());

        // Only the first flag is kept; no flags gives "".
        String productFlags = com.annimon.stream.Stream
                .of(productDetailItem.getFlags())
                .findFirst()
                .orElse("");

        ProductSummary variantSummary = buildVariantSummary(productDetailItem);
        // Same day.month.year pattern as getAvailableFromText, but without the note or warning
        // override. Both forms go into the model.
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("dd.MM.yyyy");
        String availableFrom = productDetailItem.getPlannedDate() != null ? productDetailItem.getPlannedDate().format(formatter) : "";
        String availableUntil = productDetailItem.getValidUntil() != null ? productDetailItem.getValidUntil().format(formatter) : "";
        // Mapped once and used twice: the model gets it, and hasProductSafetyInformation decides
        // from it whether to show it.
        ProductSafetyContactInformationViewModel productSafety = ValueUtils
                .mapWith(productSafetyMapper, productDetailItem.getExtras());

        // Arguments are positional, with long runs of booleans and lists, so a swap still
        // compiles; keep the order in step with the constructor. productInfo, stockInfo and
        // isReadOnly() are each passed twice. Null attributes or tiles become empty lists.
        // getStockInfo() and getSource() must be non-null because they are dereferenced here and
        // in the stock predicates.
        CatalogProductDetailViewModel viewModel = new CatalogProductDetailViewModel(
                productInfo,
                stockInfo,
                productDetailItem.getProductCode(),
                productDetailItem.getProductName(),
                itemCodeMapper.mapList(productDetailItem.getArticles()),
                productDetailItem.getPromoText(),
                PriceHtmlUtils.isNotNullOrEmpty(productDetailItem.getSource().getSourceType()) || PriceHtmlUtils.isNotNullOrEmpty(productDetailItem.getPromoText()),
                productDetailItem.isHighlighted(),
                productDetailItem.getTags(),
                CollectionUtils.isNotEmpty(productDetailItem.getTags()),
                productDetailItem.getContentId(),
                productInfo,
                productDetailItem.getSubtitle(),
                stockInfo,
                deliveryLabelMapper.mapList(productDetailItem.getCatalogItems()),
                variants,
                productDetailItem.getUnitLabel(),
                PriceHtmlUtils.isNotNullOrEmpty(productDetailItem.getUnitLabel()),
                productDetailItem.getMaxQuantity(),
                productDetailItem.getBrandId(),
                productDetailItem.getUnitDescription(),
                variantSummary,
                specificationMapper.mapList(productDetailItem.getMeasures()),
                productDetailItem.getBrandLabel(),
                productDetailItem.getSalesNote(),
                productDetailItem.getSummaryText(),
                productDetailItem.isOrderable(),
                productDetailItem.getPlannedDate() != null ? OpeningHoursDateHelper.INSTANCE.formatSlashDate(productDetailItem.getPlannedDate()) : "",
                productDetailItem.getMaxQuantity() > 1,
                PriceHtmlUtils.isNotNullOrEmpty(productDetailItem.getBrandLabel()),
                PriceHtmlUtils.isNotNullOrEmpty(productDetailItem.getSalesNote()),
                variantSummary != null,
                productListingItems.size() >= 1,
                productDetailItem.isPurchasable() && CollectionUtils.isNotEmpty(variants),
                hasVariants(productDetailItem),
                carouselViewModel,
                CollectionUtils.isNotEmpty(productDetailItem.getArticles()),
                isDeliverable(productDetailItem),
                isPurchasable(productDetailItem),
                hasVariantsWithOffers(productDetailItem),
                isShippableOnly(productDetailItem),
                productDetailItem.getRating(),
                productDetailItem.isBulkBuy(),
                productDetailItem.isOnlineAvailable(),
                productDetailItem.isDropship(),
                isHiddenForCountry(productDetailItem),
                isValidForToday(productDetailItem),
                isValidForToday(productDetailItem) ? productDetailItem.getNote() : "",
                isDiscontinued(productDetailItem),
                isAvailableInStore(productDetailItem),
                productDetailItem.isPinned(),
                isUpcoming(productDetailItem),
                isSpecialOfferActive(productDetailItem),
                productDetailItem.getAttributes() != null ? productDetailItem.getAttributes().getBrands() : Collections.emptyList(),
                productDetailItem.getAttributes() != null ? productDetailItem.getAttributes().getFeatures() : Collections.emptyList(),
                productDetailItem.getAttributes() != null ? productDetailItem.getAttributes().getSizes() : Collections.emptyList(),
                productDetailItem.getAttributes() != null ? productDetailItem.getAttributes().getMaterials() : Collections.emptyList(),
                productDetailItem.getAttributes() != null ? productDetailItem.getAttributes().getCategories() : Collections.emptyList(),
                productDetailItem.getAttributes() != null ? productDetailItem.getAttributes().getCareInstructions() : Collections.emptyList(),
                productDetailItem.getAttributes() != null ? productDetailItem.getAttributes().getCountries() : Collections.emptyList(),
                productDetailItem.getAttributes() != null ? productDetailItem.getAttributes().getColors() : Collections.emptyList(),
                productDetailItem.getProduct() != null,
                hasEnoughStock(productDetailItem),
                productFlags,
                productDetailItem.getImageUrl(),
                availableFrom,
                availableUntil,
                productDetailItem.getPriceUnit(),
                productDetailItem.getStockInfo().getCount(),
                productDetailItem.isSelectable(),
                productDetailItem.getMabeItems(),
                ValueUtils.defaultIfNull(productDetailItem.getLabel(), ""),
                ValueUtils.defaultIfNull(productDetailItem.getStatusText(), ""),
                productDetailItem.isReadOnly(),
                productDetailItem.isReadOnly(),
                getProductType(productDetailItem),
                productDetailItem.getProductStatus(),
                canBeReordered(productDetailItem),
                productDetailItem.getSource().getSourceId(),
                productDetailItem.getSource().getSourceType(),
                ValueUtils.defaultIfNull(productDetailItem.getHeadline(), ""),
                ValueUtils.defaultIfNull(productDetailItem.getAlias(), ""),
                PriceHtmlUtils.isNotNullOrEmpty(productDetailItem.getAlias()),
                productDetailItem.isReturnable(),
                productDetailItem.getRecommendedIds(),
                isFeaturedNow(productDetailItem),
                ValueUtils.defaultIfNull(productDetailItem.isPublished(), false),
                ValueUtils.defaultIfNull(productDetailItem.getSeoDescription(), ""),
                ValueUtils.defaultIfNull(productDetailItem.getFooter(), ""),
                productDetailItem.getRelatedTags(),
                getAvailableFromText(productDetailItem),
                getAvailableUntilText(productDetailItem),
                ValueUtils.defaultIfNull(productDetailItem.getSeoTitle(), ""),
                isFenteVexOrderable(productDetailItem),
                isDropshipOrderable(productDetailItem),
                isWithinSalesWindow(productDetailItem),
                isOutOfStock(productDetailItem),
                isFenteVexEligible(productDetailItem),
                productDetailItem.getCartItems(),
                isOnlineOrderEnabled(),
                productDetailItem.getAttributes() != null ? productDetailItem.getAttributes().getTags() : Collections.emptyList(),
                productDetailItem.getTiles() != null?productDetailItem.getTiles():Collections.emptyList(),
                ValueUtils.defaultIfNull(productDetailItem.isGiftable(), false),
                isSalesMethodAllowed(productDetailItem),
                productSafety,
                hasProductSafetyInformation(productSafety)
        );
        // the getters of the gallery, video, warranties, stock check and alerts read the product's details
        viewModel.setDetails(productDetailItem);
        return viewModel;
    }

    /** The name ProductDetailsPresenter maps with. */
    @NonNull
    public CatalogProductDetailViewModel toProductViewModel(@NonNull ExtendedProductDetails productDetails) {
        return map(productDetails);
    }
}
