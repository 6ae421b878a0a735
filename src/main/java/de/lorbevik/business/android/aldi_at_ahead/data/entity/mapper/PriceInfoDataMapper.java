/*
 * Converts an additional service entity into a ProductOffer, the same type CartEntryDataMapper
 * builds for service badges. Its price is mapped by ProductDetailDataMapper2.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import app.catalog.ProductDetails;

import app.catalog.ProductOffer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import product.model.AdditionalService;

import javax.inject.Inject;

/**
 * Maps an additional service entity to the domain model.
 */
public class PriceInfoDataMapper extends BaseDataMapper<AdditionalService, ProductOffer> {

    @NonNull
    private ProductDetailDataMapper2 priceDataMapper;

    @Inject
    public PriceInfoDataMapper(@NonNull ProductDetailDataMapper2 priceDataMapper) {
        this.priceDataMapper = priceDataMapper;
    }

    @NonNull
    @Override
    public ProductOffer map(@NonNull AdditionalService additionalServiceEntity) {
        // Code, name and description get empty-string defaults, and the preselected flag defaults
        // to false. mapOrDefault gets ProductDetails.EMPTY as the fallback price. The
        // CartEntryDataMapper badge offers, by contrast, use the long description and always pass
        // false.
        return new ProductOffer(
                ValueUtils.firstNonNull(additionalServiceEntity.getCode(), ""),
                ValueUtils.firstNonNull(additionalServiceEntity.getName(), ""),
                ValueUtils.mapOrDefault(priceDataMapper, additionalServiceEntity.getPrice(), ProductDetails.EMPTY),
                ValueUtils.firstNonNull(additionalServiceEntity.getDescription(), ""),
                ValueUtils.firstNonNull(additionalServiceEntity.getPreselected(), false)
        );
    }
}
