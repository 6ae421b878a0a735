/*
 * Maps a ProductVariant to a FeatureTileViewModel for the tile dispatcher, which sends any
 * ProductVariant here before testing other types. It keeps no state. Its package-private
 * constructor is reached through injection or ContentTileMapperFactory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.config2.WebviewOptions;
import app.domain.model.ProductVariant;
import app.tiles.FeatureTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ContentTileMapper extends BaseMapper<ProductVariant, FeatureTileViewModel> {

    @Inject
    ContentTileMapper() {
    }

    /**
     * Id, name, description, image url and price label pass through without defaults, so a null
     * value reaches the view model. The id comparison uses equals and is therefore case-sensitive.
     */
    @Override
    @NonNull
    public FeatureTileViewModel map(@NonNull ProductVariant variant) {
        // The variant id must be non-null, and the flag is true only for "zennetix_screen".
        // Nullable strings fall back to "" and a null price to a new WebviewOptions.
        return new FeatureTileViewModel(
                variant.getVariantId(),
                variant.getName(),
                variant.getDescription(),
                variant.getImageUrl(),
                ValueUtils.firstNonNull(variant.getBadge(), ""),
                variant.getVariantId().equals("zennetix_screen"),
                variant.getPriceLabel(),
                ValueUtils.firstNonNull(variant.getPrice(), new WebviewOptions()),
                ValueUtils.firstNonNull(variant.getSku(), ""),
                ValueUtils.firstNonNull(variant.getTag(), ""),
                ValueUtils.firstNonNull(variant.getThumbnailUrl(), ""),
                ValueUtils.firstNonNull(variant.getLink(), ""));
    }
}
