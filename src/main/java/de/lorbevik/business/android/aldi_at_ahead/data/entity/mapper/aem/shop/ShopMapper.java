/*
 * Turns a landing-shop entity into a CartSummaryModel by passing each content item and the
 * optional summary tile through the injected TileDataMapper, which picks the concrete model per
 * tile. Item order from the entity is kept; absent items become an empty list and an absent tile
 * becomes a null summary.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop;

import cart.CartSummaryModel;
import app.domain.model.BaseModel;
import app.landing.LandingItemEntity;
import landing.LandingShopContentEntity;
import landing.LandingShopEntity;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ShopMapper extends BaseDataMapper<LandingShopEntity, CartSummaryModel> {
    @NonNull
    private TileDataMapper tileDataMapper;

    @Inject
    ShopMapper(@NonNull TileDataMapper tileDataMapper) {
        this.tileDataMapper = tileDataMapper;
    }

    @Override
    @NonNull
    public CartSummaryModel map(@NonNull LandingShopEntity shopEntity) {
        LandingShopContentEntity shopContent = shopEntity.getContent();

        List<LandingItemEntity> itemElements;
        // Null items become an empty list so Stream.of always gets a list; a shop with no items
        // yields a model with zero items.
        if (shopContent.getItems() == null) {
            itemElements = Collections.emptyList();
        } else {
            itemElements = shopContent.getItems();
        }

        List<BaseModel> items = Stream.of(itemElements).map(item -> mapTile(item)).toList();

        BaseModel cartSummary = null;
        LandingItemEntity responseCartSummary = shopContent.getTile();
        // With no tile the summary stays null and is handed to CartSummaryModel as is.
        if (responseCartSummary != null) {
            cartSummary = tileDataMapper.map(responseCartSummary);
        }

        return new CartSummaryModel(cartSummary, items);
    }

    private BaseModel mapTile(LandingItemEntity item){
        return tileDataMapper.map(item);
    }
}
