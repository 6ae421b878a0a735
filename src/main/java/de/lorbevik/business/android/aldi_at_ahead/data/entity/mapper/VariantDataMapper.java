/*
 * Converts a variant entity into a CategoryItem, the element type of the variant list that
 * ProductDetailDataMapper puts on a ProductPage. Price, stock, images and product safety contact
 * information come from four injected mappers. Order quantities follow the same rule as the
 * product page. Each call builds a new item from the entity alone.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import app.catalog.ProductDetails;

import app.catalog.StockInfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ImageDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ProductSafetyContactMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import app.catalog.CategoryItem;

import app.catalog2.VariantEntity;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Maps a variant entity to the domain model.
 */
public class VariantDataMapper extends BaseDataMapper<VariantEntity, CategoryItem> {

    /**
     * Receives ProductDetails.EMPTY as the mapOrDefault fallback for a variant price.
     */
    @NonNull
    private final ProductDetailDataMapper2 priceMapper;

    @NonNull
    private final StockDataMapper stockMapper;

    @NonNull
    private ImageDataMapper imageDataDataMapper;

    /**
     * Used through mapOrNull, unlike the other three mappers, which get empty defaults.
     */
    @NonNull
    private final ProductSafetyContactMapper productSafetyContactInformationMapper;

    @SuppressWarnings("WeakerAccess")
    @Inject
    public VariantDataMapper(@NonNull ProductDetailDataMapper2 priceMapper,
                             @NonNull StockDataMapper stockMapper,
                             @NonNull ImageDataMapper imageDataDataMapper,
                             @NonNull final ProductSafetyContactMapper productSafetyContactInformationMapper) {
        this.priceMapper = priceMapper;
        this.stockMapper = stockMapper;
        this.imageDataDataMapper = imageDataDataMapper;

        this.productSafetyContactInformationMapper = productSafetyContactInformationMapper;
    }

    @NonNull
    @Override
    public CategoryItem map(@NonNull VariantEntity variantEntity) {

        // non-positive order quantities fall back to 1 and unlimited
        final int minOrderQuantity = variantEntity.getMinOrderQuantity() > 0 ? variantEntity.getMinOrderQuantity() : 1;
        // Example: a minimum and maximum of 0 become 1 and Integer.MAX_VALUE, while 2 and 6 pass
        // through unchanged.
        final int maxOrderQuantity = variantEntity.getMaxOrderQuantity() > 0 ? variantEntity.getMaxOrderQuantity() : Integer.MAX_VALUE;

        // The argument order differs from ProductPage: the code comes before the name, and there
        // is no option label. The literal 0, the quantity bounds, the images with their empty-list
        // default and the assets passed through unchanged keep the same relative order.
        return new CategoryItem(
                ValueUtils.firstNonNull(variantEntity.getCode(), ""),
                ValueUtils.firstNonNull(variantEntity.getName(), ""),
                ValueUtils.firstNonNull(variantEntity.getLongDescription() != null ? variantEntity.getLongDescription() : variantEntity.getName(), ""),
                ValueUtils.mapOrDefault(priceMapper, variantEntity.getPrice(), ProductDetails.EMPTY),
                ValueUtils.mapOrDefault(stockMapper, variantEntity.getStock(), StockInfo.EMPTY),
                ValueUtils.firstNonNull(variantEntity.getUrl(), ""),
                ValueUtils.firstNonNull(variantEntity.getAsset(), ""),
                0,
                minOrderQuantity,
                maxOrderQuantity,
                ValueUtils.mapListOrDefault(imageDataDataMapper, variantEntity.getImages(), Collections.emptyList()),
                variantEntity.getAssets(),
                ValueUtils.mapOrNull(productSafetyContactInformationMapper, variantEntity.getProductSafetyContactInformation())
        );
    }
}
