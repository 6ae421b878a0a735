/*
 * Maps a CartItem to a ContentTileViewModel of StandardType; the base tile dispatcher uses it for
 * CartItem inputs. The field mapping matches ZenneTixTileMapper line for line except for the tile
 * type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.config2.WebviewOptions;
import app.domain.model.CartItem;
import app.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ShopTileMapper extends BaseMapper<CartItem, ContentTileViewModel> {

    @Inject
    ShopTileMapper() {
    }

    /**
     * Optional strings go through ValueUtils.firstNonNull with a "" default, and a null price gets
     * a new WebviewOptions. Image url, name, item id, availability, labels, currency and quantity
     * pass through unchanged. contentEquals is exact, so only the text "zennetix_screen" gives
     * true; "" or a different letter case gives false.
     */
    @Override
    @NonNull
    public ContentTileViewModel map(@NonNull CartItem content) {
        // The flag after the tile type is computed from the price text, with a null price text
        // treated as "".
        return new ContentTileViewModel(
                content.getImageUrl(),
                content.getName(),
                content.getItemId(),
                ValueUtils.firstNonNull(content.getSubtitle(), ""),
                ValueUtils.firstNonNull(content.getPriceText(), ""),
                ValueUtils.firstNonNull(content.getOriginalPrice(), ""),
                content.isAvailable(),
                ContentTileViewModel.TileType.StandardType.INSTANCE,
                ValueUtils.firstNonNull(content.getPriceText(), "").contentEquals("zennetix_screen"),
                content.getQuantityLabel(),
                content.getUnitLabel(),
                content.getCurrency(),
                content.getQuantity(),
                ValueUtils.firstNonNull(content.getPrice(), new WebviewOptions()),
                ValueUtils.firstNonNull(content.getNote(), ""),
                ValueUtils.firstNonNull(content.getBadge(), ""),
                ValueUtils.firstNonNull(content.getTag(), ""),
                ValueUtils.firstNonNull(content.getDeepLink(), ""),
                ValueUtils.firstNonNull(content.getFallbackUrl(), ""));
    }
}
