/*
 * Assembles a ProductPage from a product entity by combining its own text fields with the results
 * of five injected mappers: price, stock, variants, images and product safety contact information.
 * Each variant goes through VariantDataMapper, which applies the same order quantity rule. As a
 * result, a page and its variants treat non-positive quantities alike.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import app.catalog.ProductDetails;

import app.catalog.ProductPage;

import app.catalog.StockInfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ImageDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ProductSafetyContactMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import app.catalog2.ProductEntity;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Maps product entities to the domain model.
 */
public class ProductDetailDataMapper extends BaseDataMapper<ProductEntity, ProductPage> {

    @NonNull
    private StockDataMapper stockDataMapper;

    /**
     * Turns each entry of the variant list into a CategoryItem; a null list gets an empty-list
     * default.
     */
    @NonNull
    private VariantDataMapper variantOptionDataMapper;

    /**
     * The same price mapper type that CartEntryDataMapper and VariantDataMapper use.
     */
    @NonNull
    private ProductDetailDataMapper2 priceDataMapper;

    @NonNull
    private ImageDataMapper imageDataDataMapper;

    /**
     * Its result goes through mapOrNull, whereas price, stock, variants and images get empty
     * defaults.
     */
    @NonNull
    private final ProductSafetyContactMapper productSafetyContactInformationMapper;

    @SuppressWarnings("WeakerAccess")
    @Inject
    public ProductDetailDataMapper(@NonNull VariantDataMapper variantOptionDataMapper,
                                   @NonNull StockDataMapper stockDataMapper,
                                   @NonNull ProductDetailDataMapper2 priceDataMapper,
                                   @NonNull ImageDataMapper imageDataDataMapper,
                                   @NonNull final ProductSafetyContactMapper productSafetyContactInformationMapper) {
        this.stockDataMapper = stockDataMapper;
        this.variantOptionDataMapper = variantOptionDataMapper;
        this.priceDataMapper = priceDataMapper;
        this.imageDataDataMapper = imageDataDataMapper;

        this.productSafetyContactInformationMapper = productSafetyContactInformationMapper;
    }

    @NonNull
    @Override
    public ProductPage map(@NonNull ProductEntity productEntity) {

        // non-positive order quantities fall back to 1 and unlimited
        final int minOrderQuantity = productEntity.getMinOrderQuantity() > 0 ? productEntity.getMinOrderQuantity() : 1;
        // Example: a maximum of 0 or -3 becomes Integer.MAX_VALUE while 12 stays 12, and a minimum
        // of 0 becomes 1. Each bound is adjusted on its own, so a minimum of 5 with a maximum of 3
        // passes through as 5 and 3.
        final int maxOrderQuantity = productEntity.getMaxOrderQuantity() > 0 ? productEntity.getMaxOrderQuantity() : Integer.MAX_VALUE;

        // The long description falls back to the name when it is null, and firstNonNull then
        // supplies an empty string. The literal 0 sits in the same place as in VariantDataMapper.
        // Images get an empty-list default, while assets are passed through unchanged.
        return new ProductPage(
                ValueUtils.firstNonNull(productEntity.getName(), ""),
                ValueUtils.firstNonNull(productEntity.getLongDescription() != null ?
                        productEntity.getLongDescription() : productEntity.getName(), ""),
                ValueUtils.firstNonNull(productEntity.getCode(), ""),
                ValueUtils.mapOrDefault(priceDataMapper, productEntity.getPriceData(), ProductDetails.EMPTY),
                ValueUtils.mapOrDefault(stockDataMapper, productEntity.getStock(), StockInfo.EMPTY),
                ValueUtils.mapListOrDefault(
                        variantOptionDataMapper,
                        productEntity.getVariants(),
                        Collections.emptyList()),
                ValueUtils.firstNonNull(productEntity.getOptionLabel(), ""),
                ValueUtils.firstNonNull(productEntity.getUrl(), ""),
                ValueUtils.firstNonNull(productEntity.getAsset(), ""),
                0,
                minOrderQuantity,
                maxOrderQuantity,
                ValueUtils.mapListOrDefault(imageDataDataMapper, productEntity.getImages(), Collections.emptyList()),
                productEntity.getAssets(),
                ValueUtils.mapOrNull(productSafetyContactInformationMapper, productEntity.getProductSafetyContactInformation())
        );
    }
}
