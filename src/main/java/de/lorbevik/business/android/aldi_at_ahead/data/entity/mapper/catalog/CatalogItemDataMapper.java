/*
 * Builds ExtendedProductDetails from a Product by filling a long positional constructor. Plain
 * fields get fallbacks through firstNonNull, and nested parts go through injected sub-mappers.
 * Related carousel items are turned into product or recipe items according to their content type.
 * Media assets are matched against asset types read from the app configuration, which map fetches
 * by blocking on every call. Apart from that configuration read, the mapper only uses its injected
 * collaborators and keeps no per-call state.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapListOrDefault;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapOrDefault;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapOrNull;
import static java.util.Collections.emptyList;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import product.model.Carousels;
import product.model.ServiceAddressEntity;
import product.model.Product;
import product.model.SocialMediaChannel;
import app.catalog2.AssetTypeEntity;
import app.catalog2.CatalogItemEntity;
import app.config.AppConfiguration;
import app.mapper.catalog.ProductDomainMapper;
import models.ApprovalStatus;
import settings.AppSettings;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ContentInfoDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PriceInfoDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDetailDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDetailDataMapper2;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ReferenceDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ExtendedProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Class for Mapping {@link Product} to  {@link ExtendedProductDetails}
 */


public class CatalogItemDataMapper
        extends BaseDataMapper<Product, ExtendedProductDetails> {

    @NonNull
    private CatalogItemCategoryDataMapper catalogItemCategoryDataMapper;

    /**
     * Read each time map runs, inside resolveBadgeStyles, to get the configured asset types.
     */
    @NonNull
    private final AppSettings appConfigurationRepository;

    @NonNull
    private ImageDataMapper imageDataDataMapper;

    @NonNull
    private BadgesDataMapper badgesDataMapper;

    @NonNull
    private StockDataMapper stockDataMapper;

    @NonNull
    private PrefixedStringListMapper threeSixtyImageDataMapper;

    @NonNull
    private ProductDetailDataMapper2 priceDataMapper;

    @NonNull
    private PriceInfoDataMapper additionalServiceDataMapper;

    @NonNull
    private ContentInfoDataMapper warrantyDataMapper;

    @NonNull
    private NutritionalInformationDataMapper nutritionalInformationDataMapper;

    @NonNull
    private ProductDetailDataMapper variantDataMapper;

    /**
     * Used by mapItem for related items whose content type is product.
     */
    @NonNull
    private ProductDomainMapper productDataMapper;

    /**
     * Used by mapItem for related items whose content type is recipe.
     */
    @NonNull
    private RecipeDataMapper recipeDataMapper;

    /**
     * Always handed a value, because map substitutes a new SocialMediaChannel when the product has
     * none.
     */
    @NonNull
    private ReferenceDataMapper socialChannelDataMapper;

    @NonNull
    private final ProductSafetyContactMapper productSafetyContactInformationMapper;

    /**
     * Only stores its fifteen collaborators; no mapping happens until map is called.
     */
    @Inject
    public CatalogItemDataMapper(@NonNull ImageDataMapper imageDataDataMapper,
                                 @NonNull CatalogItemCategoryDataMapper catalogItemCategoryDataMapper,
                                 @NonNull ProductDetailDataMapper2 priceDataMapper,
                                 @NonNull StockDataMapper stockDataMapper,
                                 @NonNull PrefixedStringListMapper threeSixtyImageDataMapper,
                                 @NonNull BadgesDataMapper badgesDataMapper,
                                 @NonNull PriceInfoDataMapper additionalServiceDataMapper,
                                 @NonNull ContentInfoDataMapper warrantyDataMapper,
                                 @NonNull NutritionalInformationDataMapper nutritionalInformationDataMapper,
                                 @NonNull ProductDetailDataMapper variantDataMapper,
                                 @NonNull ProductDomainMapper productDataMapper,
                                 @NonNull RecipeDataMapper recipeDataMapper,
                                 @NonNull ReferenceDataMapper socialChannelDataMapper,
                                 @NonNull AppSettings appConfigurationRepository,
                                 @NonNull ProductSafetyContactMapper productSafetyContactInformationMapper) {
        this.imageDataDataMapper = imageDataDataMapper;
        this.catalogItemCategoryDataMapper = catalogItemCategoryDataMapper;
        this.priceDataMapper = priceDataMapper;
        this.stockDataMapper = stockDataMapper;
        this.threeSixtyImageDataMapper = threeSixtyImageDataMapper;
        this.badgesDataMapper = badgesDataMapper;
        this.additionalServiceDataMapper = additionalServiceDataMapper;
        this.warrantyDataMapper = warrantyDataMapper;
        this.nutritionalInformationDataMapper = nutritionalInformationDataMapper;
        this.variantDataMapper = variantDataMapper;
        this.productDataMapper = productDataMapper;
        this.recipeDataMapper = recipeDataMapper;
        this.socialChannelDataMapper = socialChannelDataMapper;
        this.appConfigurationRepository = appConfigurationRepository;
        this.productSafetyContactInformationMapper = productSafetyContactInformationMapper;
    }

    @NonNull
    @Override
    public ExtendedProductDetails map(@NonNull Product input) {
        // Related items are mapped only when both the carousels and their related products exist.
        // Otherwise itemList stays the empty list created next.
        Carousels carousels = input.getCarousels();
        List<ProductItem> itemList = new ArrayList<>();

        if (carousels != null && carousels.getRelatedProducts() != null) {
            itemList = mapRelatedItems(carousels);
        }

        // Shared fallback for every nullable Boolean below, so a missing flag reads as false.
        boolean defaultFalse = false;

        // Stays empty unless both the nutritional information and its header entity exist.
        String headerName = "";

        if (input.getNutritionalInformation() != null &&
                input.getNutritionalInformation().getNutrientHeaderEntity() != null) {
            // Joins the basis quantity and the unit with one space; for example, 100 and g give
            // "100 g".
            headerName = input.getNutritionalInformation().getNutrientHeaderEntity().getNutrientBasisQuantity()
                    + " " + input.getNutritionalInformation().getNutrientHeaderEntity().getMeasurementUnitCode();
        }

        // Arguments are positional and must follow the ExtendedProductDetails constructor order.
        // Text falls back to an empty string, flags to false, lists to empty lists and the service
        // address to a new ServiceAddressEntity. The minimum order quantity falls back to 1, the
        // maximum to Integer.MAX_VALUE and the ancestor maximum to -1. The date fields,
        // manufacturer name, delivery period, PDF assets, energy rating, spectrum, non-food flag
        // and delivery class pass through with no default. A literal 0 fills the slot after the
        // related items.
        return new ExtendedProductDetails(
                firstNonNull(input.getAvailability(), defaultFalse),
                firstNonNull(input.getAvailableForPickup(), defaultFalse),
                ApprovalStatus.fromStatus(input.getApprovalStatus()),
                firstNonNull(input.getCode(), ""),
                firstNonNull(input.getContentType(), ""),
                firstNonNull(input.getShortUrl(), ""),
                firstNonNull(input.getDeliveryModes(), ""),
                firstNonNull(input.getDescription(), ""),
                firstNonNull(input.getDropShipProducts(), defaultFalse),
                firstNonNull(input.getInStore(), defaultFalse),
                firstNonNull(input.getOnline(), defaultFalse),
                firstNonNull(input.getLongDescription(), ""),
                firstNonNull(input.getMinOrderQuantity(), 1),
                firstNonNull(input.getMaxOrderQuantity(), Integer.MAX_VALUE),
                firstNonNull(input.getAncestorMaxOrderQuantity(), -1),
                firstNonNull(input.getName(), ""),
                mapOrNull(priceDataMapper, input.getPrice()),
                firstNonNull(input.getProductClass(), ""),
                firstNonNull(input.getProductType(), ""),
                firstNonNull(input.getPurchasable(), defaultFalse),
                firstNonNull(input.getSellable(), defaultFalse),
                firstNonNull(input.getFenteVex(), defaultFalse),
                mapOrNull(stockDataMapper, input.getStock()),
                mapListOrDefault(imageDataDataMapper, input.getImages(), emptyList()),
                mapOrDefault(threeSixtyImageDataMapper, input.getThreeSixtyImageSet(), emptyList()),
                mapOrNull(badgesDataMapper, input.getBadges()),
                firstNonNull(input.getVideo(), ""),
                firstNonNull(input.getInstructionManual(), ""),
                firstNonNull(input.getWarrantyCard(), ""),
                mapListOrDefault(warrantyDataMapper, input.getWarranties(), emptyList()),
                mapListOrDefault(additionalServiceDataMapper, input.getAdditionalServices(), emptyList()),
                firstNonNull(input.getAllergenStatement(), ""),
                firstNonNull(input.getAllergens(), ""),
                firstNonNull(input.getMarketingName(), ""),
                firstNonNull(input.getHasVariant(), defaultFalse),
                firstNonNull(input.isRegional(), defaultFalse), input.getOnSaleDateTo(),
                input.getOnSaleDateFrom(), firstNonNull(input.getRestrictions(), emptyList()),
                firstNonNull(input.getTransactional(), defaultFalse),
                mapOrDefault(nutritionalInformationDataMapper, input.getNutritionalInformation(), emptyList()),
                mapListOrDefault(catalogItemCategoryDataMapper, input.getCategories(), emptyList()),
                mapListOrDefault(variantDataMapper, input.getVariantOptions(), emptyList()),
                itemList,
                0, input.getDisplayDateFrom(),
                input.getDisplayDateTo(),
                input.getPreOrderDate(),
                input.getOnSaleDate(),
                input.getManufacturerName(),
                input.getDeliveryTimePeriod(),
                firstNonNull(input.getHasRegionAssociated(), defaultFalse),
                input.getPdfAssets(),
                input.getEnergyRating(),
                input.getSpectrum(),
                input.getNonFoodProduct(),
                firstNonNull(input.isStoreStockInfoAvailable(), defaultFalse),
                mapOrNull(socialChannelDataMapper, firstNonNull(input.getSocialMediaChannel(), new SocialMediaChannel())),
                firstNonNull(input.getIngredients(), ""),
                firstNonNull(input.getIngredientStatement(), ""),
                firstNonNull(headerName, ""),
                firstNonNull(input.isEnergyClassLegacy(), defaultFalse),
                firstNonNull(input.getEnergyLabelImage(), ""),
                firstNonNull(input.getEnergyRatingSheetLink(), ""),
                firstNonNull(input.getLegalDisclaimerList(), emptyList()),
                firstNonNull(input.getFormattedOnSaleDateFrom(), ""),
                firstNonNull(input.getFormattedOnSaleDateTo(), ""),
                input.getDeliveryClass(),
                resolveBadgeStyles(input),
                firstNonNull(input.getProductDelayed(), defaultFalse),
                firstNonNull(input.getWarrantyType(), ""),
                firstNonNull(input.getServiceAddresses(), new ServiceAddressEntity()),
                mapOrNull(productSafetyContactInformationMapper, input.getProductSafetyContactInformation())

        );
    }

    /**
     * Modifies Assets by adding Titles for matching AssetType Codes
     * @return the Assets that have a matching AssetType
     */
    private ArrayList<MediaAsset> resolveBadgeStyles(Product input) {
        // The result starts empty and is returned as is when either the asset types or the
        // product's assets are missing or empty.
        ArrayList<MediaAsset> assets = new ArrayList<>();
        // blockingGet holds the calling thread until the configuration is available, so every map
        // call waits on this read.
        AppConfiguration config = appConfigurationRepository.observeAppConfiguration().blockingGet();

        ArrayList<AssetTypeEntity> assetTypes = config.getAssetTypes();

        if (CollectionUtils.isNotEmpty(assetTypes)) {
            if (CollectionUtils.isNotEmpty(input.getAssets())) {
                // Each asset is compared with every asset type.
                Stream.of(input.getAssets())
                        .forEach(asset -> {
                            applyItemMatches(assetTypes, assets, asset);
                        });
            }
        }

        return assets;
    }

    /**
     * An asset that matches several types is added once per match, and its title ends up taken
     * from the last matching type in the configured order.
     */
    private static void applyItemMatches(ArrayList<AssetTypeEntity> assetTypes,
                                         ArrayList<MediaAsset> assets, MediaAsset asset) {
        Stream.of(assetTypes)
                .forEach(assetType -> {
                    applyItemMatch(asset, assets, assetType);
                });
    }

    private static void applyItemMatch(MediaAsset asset, ArrayList<MediaAsset> assets,
                                       AssetTypeEntity assetType) {
        // Both codes must be non-empty before they are compared. The comparison ignores case, so
        // ABC matches abc.
        if (PriceHtmlUtils.isNotNullOrEmpty(asset.getTrimmedAssetType())
                && PriceHtmlUtils.isNotNullOrEmpty(assetType.getCode())) {
            if (asset.getTrimmedAssetType().equalsIgnoreCase(assetType.getCode())) {
                // Sets the title on the asset instance taken from the product's asset list, before
                // adding that same instance to the result.
                asset.setTitle(assetType.getPdfTitle());
                assets.add(asset);
            }
        }
    }

    /**
     * Gives one entry per related product, in the same order. Entries whose content type is
     * neither product nor recipe become null.
     */
    private List<ProductItem> mapRelatedItems(Carousels carousels) {
        return Stream.of(carousels.getRelatedProducts()).map(item -> mapItem(item)).toList();
    }

    /**
     * Content type is matched ignoring case; a null or any other content type leaves item null.
     */
    private ProductItem mapItem(CatalogItemEntity catalogItemEntity) {
        ProductItem item = null;

        if ("product".equalsIgnoreCase(catalogItemEntity.getContentType())) {
            item = productDataMapper.map(catalogItemEntity);
        } else if ("recipe".equalsIgnoreCase(catalogItemEntity.getContentType())) {
            item = recipeDataMapper.map(catalogItemEntity);
        }

        return item;
    }
}
