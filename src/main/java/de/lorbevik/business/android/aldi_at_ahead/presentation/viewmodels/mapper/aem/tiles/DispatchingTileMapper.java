/*
 * Extends the tile dispatcher so that CartItem tiles use ZenneTixTileMapper, which gives them
 * SpecialType, instead of the base class's ShopTileMapper. All other items go to the base class
 * unchanged. The eight base mappers are forwarded through super.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.domain.model.BaseModel;
import app.domain.model.CartItem;
import app.tiles.BaseTileViewModel;
import productlisting.ListingViewMapper;
import app.mapper3.PreiskickCarouselTileMapper;

import javax.inject.Inject;

public class DispatchingTileMapper extends TileMapperDispatcher {

    @NonNull
    private ZenneTixTileMapper zenneTixMapper;

    @Inject
    DispatchingTileMapper(@NonNull TileMapper categoryTileMapper,
                          @NonNull ShopTileMapper shopTileMapper,
                          @NonNull ContentTileMapper contentTileMapper,
                          @NonNull ContentTileMapper2 heroTileMapper,
                          @NonNull ListingViewMapper carouselTileMapper,
                          @NonNull ZenneTixTileMapper zenneTixMapper,
                          @NonNull PreiskickCarouselTileMapper preiskickTileMapper,
                          @NonNull TitleTileMapper mboxTileMapper,
                          @NonNull GenericMobileTileMapper genericMobileTileMapper) {
        super(categoryTileMapper, shopTileMapper, contentTileMapper, heroTileMapper, carouselTileMapper, preiskickTileMapper, mboxTileMapper, genericMobileTileMapper);
        this.zenneTixMapper = zenneTixMapper;
    }

    @NonNull
    @Override
    public BaseTileViewModel map(@NonNull BaseModel item) {
        // This check must run before super.map, because the base class would otherwise send a
        // CartItem to its ShopTileMapper. With this check in place, that injected base mapper
        // receives nothing from this subclass.
        if (item instanceof CartItem)
            return zenneTixMapper.map((CartItem) item);

        return super.map(item);
    }
}
