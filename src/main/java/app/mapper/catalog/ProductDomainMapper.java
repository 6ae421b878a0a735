/*
 * Turns a catalog item entity into a DetailedProductItem for the domain layer. Three injected
 * mappers convert price, badges and stock. Every other value is copied from the entity, paired
 * with a fallback, or set to a constant. The result is built in one positional constructor call,
 * so argument order is the contract with DetailedProductItem.
 */
package app.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapOrDefault;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapOrNull;

import models.ApprovalStatus;

import app.catalog.StockInfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgesDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDetailDataMapper2;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;

import app.catalog2.CatalogItemEntity;

import javax.inject.Inject;

public class ProductDomainMapper extends BaseDataMapper<CatalogItemEntity, DetailedProductItem> {

    /**
     * map reads the product type from the entity and does not use this constant.
     */
    public static final String PRODUCT_TYPE = "product";

    /**
     * Converts the entity's price block; it is passed to mapOrDefault with null as the default, so
     * the item's price slot can be null.
     */
    @NonNull
    private ProductDetailDataMapper2 priceDataMapper;
    /**
     * Converts badges through mapOrNull, so the item may carry null badges.
     */
    @NonNull
    private BadgesDataMapper badgesDataMapper;
    /**
     * Converts stock with StockInfo.EMPTY as the default, so a missing stock field does not leave
     * the stock slot null.
     */
    @NonNull
    private StockDataMapper stockDataMapper;

    /**
     * Dependencies come from the injection framework; apart from these three mappers the class
     * holds only its static constant.
     */
    @Inject
    public ProductDomainMapper(@NonNull ProductDetailDataMapper2 priceDataMapper,
                               @NonNull BadgesDataMapper badgesDataMapper,
                               @NonNull StockDataMapper stockDataMapper) {
        super();
        this.priceDataMapper = priceDataMapper;
        this.badgesDataMapper = badgesDataMapper;
        this.stockDataMapper = stockDataMapper;
    }

    /**
     * Fallbacks are chosen per field: text becomes "", most flags false, tax included true,
     * minimum order 1, maximum order Integer.MAX_VALUE and ancestor maximum -1. Fields without a
     * fallback, such as additional description, product type, sale dates and the external link,
     * pass through as they are and may be null.
     */
    @NonNull
    @Override
    public DetailedProductItem map(@NonNull CatalogItemEntity productEntity) {
        // The literal null, 0 and false arguments fill slots this entity does not supply. When
        // DetailedProductItem changes, count positions carefully, because neighbouring parameters
        // of the same type can be swapped without an error. ApprovalStatus.fromStatus converts the
        // raw approval value.
        return new DetailedProductItem(
                firstNonNull(productEntity.getCode(), ""),
                firstNonNull(productEntity.getContentType(), ""),
                firstNonNull(productEntity.getName(), ""),
                firstNonNull(productEntity.getMainImage(), ""),
                null,
                null,
                mapOrDefault(priceDataMapper, productEntity.getPrice(), null),
                null,
                null,
                productEntity.getAdditionalDescription(),
                productEntity.getProductType(),
                mapOrNull(badgesDataMapper, productEntity.getBadges()),
                mapOrDefault(stockDataMapper, productEntity.getStock(), StockInfo.EMPTY),
                firstNonNull(productEntity.getTaxIncluded(), true),
                firstNonNull(productEntity.getMinOrderQuantity(), 1),
                firstNonNull(productEntity.getMaxOrderQuantity(), Integer.MAX_VALUE),
                firstNonNull(productEntity.getAncestorMaxOrderQuantity(), -1),
                productEntity.isHasVariantsOrAdditionalServices(),
                0,
                false,
                ApprovalStatus.fromStatus(productEntity.getApprovalStatus()),
                null,
                productEntity.getDisplayDateFrom(),
                productEntity.getOnSaleDateFrom(),
                productEntity.getOnSaleDateTo(),
                firstNonNull(productEntity.getOnline(), false),
                firstNonNull(productEntity.getInStore(), false),
                firstNonNull(productEntity.getMarketingName(), ""),
                null,
                productEntity.getExternalPDPLink(),
                productEntity.getAncestorProductMarketingName(),
                productEntity.getVariantLongDescription(),
                firstNonNull(productEntity.getEnergyRating(), ""),
                firstNonNull(productEntity.getSpectrum(), ""),
                firstNonNull(productEntity.isRegional(), false),
                firstNonNull(productEntity.isFenteVex(), false),
                firstNonNull(productEntity.isEnergyClassLegacy(), false),
                firstNonNull(productEntity.getEnergyLabelImage(), ""),
                firstNonNull(productEntity.getEnergyRatingSheetLink(), ""),
                firstNonNull(productEntity.getFormattedOnSaleDateFrom(), ""),
                firstNonNull(productEntity.getFormattedOnSaleDateTo(), ""),
                firstNonNull(productEntity.getDeliveryClass(), ""),
                firstNonNull(productEntity.isDropShipProducts(), false),
                firstNonNull(productEntity.getProductClass(), ""),
                firstNonNull(productEntity.getGenericProductCode(), ""),
                firstNonNull(productEntity.getMboxId(), ""),
                firstNonNull(productEntity.getProductDelayed(), false)
        );
    }
}
