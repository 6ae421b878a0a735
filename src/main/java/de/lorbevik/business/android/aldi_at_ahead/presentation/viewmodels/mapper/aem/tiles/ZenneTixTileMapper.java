/*
 * Maps a CartItem to a ContentTileViewModel of SpecialType. DispatchingTileMapper routes any
 * CartItem here before its base dispatcher could use ShopTileMapper. Its argument list matches
 * ShopTileMapper apart from the tile type, and its constructor is public.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.config2.WebviewOptions;
import app.domain.model.CartItem;
import app.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ZenneTixTileMapper extends BaseMapper<CartItem, ContentTileViewModel> {

    @Inject
    public ZenneTixTileMapper() {
    }

    /**
     * Optional strings default to "" through ValueUtils.firstNonNull, and a null price becomes a
     * new WebviewOptions. Image url, name, item id, availability, labels, currency and quantity
     * pass through unchanged. contentEquals is exact, so "zennetix_screen" sets the flag while
     * "Zennetix_Screen" does not.
     */
    @Override
    @NonNull
    public ContentTileViewModel map(@NonNull CartItem content) {
        // The special-buys flag reads the price text, treating a missing price text as empty.
        return new ContentTileViewModel(
                content.getImageUrl(),
                content.getName(),
                content.getItemId(),
                ValueUtils.firstNonNull(content.getSubtitle(), ""),
                ValueUtils.firstNonNull(content.getPriceText(), ""),
                ValueUtils.firstNonNull(content.getOriginalPrice(), ""),
                content.isAvailable(),
                ContentTileViewModel.TileType.SpecialType.INSTANCE,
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
