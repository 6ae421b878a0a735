/*
 * Copies a landing item's content-tile fields, such as CTA label, text, title, links and colour
 * values, into a CartItem in a single positional constructor call. Each getter is paired with a
 * fallback for ValueUtils.firstNonNull: an empty string for text, a new WebviewOptions for the
 * options and Boolean.FALSE for the embedded-view flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import app.config2.WebviewOptions;
import app.domain.model.CartItem;
import app.landing.LandingItemEntity;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ContentTileDataMapper extends BaseDataMapper<LandingItemEntity, CartItem> {

    @Inject
    ContentTileDataMapper() {
    }

    @NonNull
    @Override
    public CartItem map(@NonNull LandingItemEntity landingItemEntity) {
        // The eighteen arguments are matched by position only, so any change to the CartItem
        // constructor order must be mirrored here. The embedded-view flag is unboxed with
        // booleanValue(), which throws NullPointerException on a null Boolean, so its fallback has
        // to stay a non-null value.
        return new CartItem(ValueUtils.firstNonNull(landingItemEntity.getCtaLabel(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getLinkToScreen(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getText(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getTitle(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getHybrisId(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getLinkPath(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getEmbeddedView(), Boolean.FALSE).booleanValue(),
                ValueUtils.firstNonNull(landingItemEntity.getTileBackgroundColor(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getTileCTATextColor(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getTileCTAColor(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getTileTitleColor(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getWebviewOptions(), new WebviewOptions()),
                ValueUtils.firstNonNull(landingItemEntity.getResourceType(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getMboxId(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getTrackingID(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getFileReference(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getAccessibilityLabel(), ""),
                ValueUtils.firstNonNull(landingItemEntity.getAccessibilityHint(), "")
        );
    }
}
