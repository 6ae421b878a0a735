/*
 * Copies a landing item's feature-tile fields into a ProductVariant in one positional constructor
 * call. Each getter is paired with a fallback for ValueUtils.firstNonNull: an empty string for
 * text and a new WebviewOptions for the options.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import app.config2.WebviewOptions;
import app.domain.model.ProductVariant;
import app.landing.LandingItemEntity;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class FeatureTileDataMapper extends BaseDataMapper<LandingItemEntity, ProductVariant> {

    @Inject
    FeatureTileDataMapper(){
    }

    @NonNull
    @Override
    public ProductVariant map(@NonNull LandingItemEntity landingItemEntity) {
        // Unlike the category mapper, this one passes the category name instead of a title and
        // also carries the resource type and mbox id. Argument order must track the ProductVariant
        // constructor. The fallback WebviewOptions is constructed on every call, even when the
        // entity has its own.
        return new ProductVariant(ValueUtils.firstNonNull(landingItemEntity.getProductCategoryId(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getAltText(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getFileReference(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getCategoryName(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getLinkToScreen(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getLinkURL(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getWebviewOptions(), new WebviewOptions()),
                ValueUtils.firstNonNull(landingItemEntity.getResourceType(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getMboxId(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getTrackingID(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getAccessibilityLabel(),""),
                ValueUtils.firstNonNull(landingItemEntity.getAccessibilityHint(),""));
    }
}
