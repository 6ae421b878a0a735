/*
 * Copies a landing item's category-tile fields into a ProductInfo in one constructor call. Each
 * getter is paired with a fallback for ValueUtils.firstNonNull: an empty string for text fields
 * and a new WebviewOptions for the options.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import app.config2.WebviewOptions;
import app.domain.model.ProductInfo;
import app.landing.LandingItemEntity;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class CategoryTileDataMapper extends BaseDataMapper<LandingItemEntity, ProductInfo> {

    @Inject
    CategoryTileDataMapper() {
    }

    /**
     * A missing accessibility label falls back to the category title as the entity returns it,
     * rather than to an empty string.
     */
    @NonNull
    @Override
    public ProductInfo map(@NonNull LandingItemEntity landingItemEntity) {
        // Arguments are matched by position only, so their order must track the ProductInfo
        // constructor; swapping two string getters would still compile but would fill the wrong
        // fields.
        return new ProductInfo(ValueUtils.firstNonNull(landingItemEntity.getProductCategoryId(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getCategoryTitle(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getAltText(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getFileReference(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getLinkToScreen(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getLinkURL(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getTileTitleColor(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getTileBackgroundColor(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getWebviewOptions(), new WebviewOptions()),
                ValueUtils.firstNonNull(landingItemEntity.getTrackingID(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getAccessibilityLabel(), landingItemEntity.getCategoryTitle()),
                ValueUtils.firstNonNull(landingItemEntity.getAccessibilityHint(),""));
    }
}
