/*
 * Maps a ProductInfo to a CategoryTileViewModel; the tile dispatcher calls it for ProductInfo
 * items that its earlier checks did not catch. Unlike the other tile mappers here, it extends
 * BaseDataMapper. Its package-private constructor is used by injection and by TileMapperFactory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.config2.WebviewOptions;
import app.domain.model.ProductInfo;
import app.tiles.CategoryTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class TileMapper extends BaseDataMapper<ProductInfo, CategoryTileViewModel> {

    @Inject
    TileMapper() {}

    /**
     * Title, image url, description, sku and unit price are not defaulted, so a null value reaches
     * the view model unchanged. The id comparison is case-sensitive.
     */
    @Override
    @NonNull
    public CategoryTileViewModel map(@NonNull ProductInfo productInfo) {
        // The product id must be non-null. Its flag is true only for the id "zennetix_screen".
        // Null optional strings become "" and a null price becomes a new WebviewOptions.
        return new CategoryTileViewModel(
                productInfo.getProductId(),
                productInfo.getTitle(),
                productInfo.getImageUrl(),
                productInfo.getProductId().equals("zennetix_screen"),
                ValueUtils.firstNonNull(productInfo.getThumbnailUrl(), ""),
                productInfo.getDescription(),
                productInfo.getSku(),
                productInfo.getUnitPrice(),
                ValueUtils.firstNonNull(productInfo.getPrice(), new WebviewOptions()),
                ValueUtils.firstNonNull(productInfo.getBadge(), ""),
                ValueUtils.firstNonNull(productInfo.getCategory(), ""),
                ValueUtils.firstNonNull(productInfo.getSection(), ""));
    }
}
