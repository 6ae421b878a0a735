/*
 * Chooses a tile mapper by the runtime type of each BaseModel and returns that mapper's view
 * model. The instanceof checks run in a fixed order and the first match wins. A carousel without
 * item models skips its mapper and continues to the Preiskick, Mbox and generic checks. An item
 * left unmatched becomes a plain new BaseTileViewModel. All eight mappers are set once in the
 * constructor, and DispatchingTileMapper overrides map to intercept CartItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import app.domain.model.BaseModel;
import app.domain.model.CarouselTileModel;
import app.domain.model.CartItem;
import app.domain.model.GenericMobileTileModel;
import app.domain.model.HeroTileModel;
import app.domain.model.MboxTileModel;
import app.domain.model.PreiskickItemList;
import app.domain.model.ProductInfo;
import app.domain.model.ProductVariant;
import app.mapper3.PreiskickCarouselTileMapper;
import app.tiles.BaseTileViewModel;
import productlisting.ListingViewMapper;

import javax.inject.Inject;

public class TileMapperDispatcher {
    @NonNull
    private TileMapper categoryTileMapper;

    @NonNull
    private ShopTileMapper shopTileMapper;

    @NonNull
    private ContentTileMapper contentTileMapper;

    @NonNull
    private ContentTileMapper2 heroTileMapper;

    /**
     * Receives only carousels whose item model list is non-empty.
     */
    @NonNull
    private ListingViewMapper carouselTileMapper;

    @NonNull
    private PreiskickCarouselTileMapper preiskickTileMapper;

    @NonNull
    private TitleTileMapper mboxTileMapper;

    @NonNull
    private GenericMobileTileMapper genericMobileTileMapper;

    /**
     * Package-private. It is reached through injection, through DispatchingTileMapper's super call
     * and through TileMapperDispatcherFactory, all in this package.
     */
    @Inject
    TileMapperDispatcher(@NonNull TileMapper categoryTileMapper,
                         @NonNull ShopTileMapper shopTileMapper,
                         @NonNull ContentTileMapper contentTileMapper,
                         @NonNull ContentTileMapper2 heroTileMapper,
                         @NonNull ListingViewMapper carouselTileMapper,
                         @NonNull PreiskickCarouselTileMapper preiskickTileMapper,
                         @NonNull TitleTileMapper mboxTileMapper,
                         @NonNull GenericMobileTileMapper genericMobileTileMapper) {
        this.categoryTileMapper = categoryTileMapper;
        this.shopTileMapper = shopTileMapper;
        this.contentTileMapper = contentTileMapper;
        this.heroTileMapper = heroTileMapper;
        this.carouselTileMapper = carouselTileMapper;
        this.preiskickTileMapper = preiskickTileMapper;
        this.mboxTileMapper = mboxTileMapper;
        this.genericMobileTileMapper = genericMobileTileMapper;
    }

    @NonNull
    public BaseTileViewModel map(@NonNull BaseModel item) {

        // Order matters: an object that is an instance of two listed types goes to the first one
        // tested. A new type that extends a listed type must therefore be tested above it.
        if (item instanceof ProductVariant)
            return contentTileMapper.map((ProductVariant) item);

        else if (item instanceof CartItem)
            return shopTileMapper.map((CartItem) item);

        else if (item instanceof ProductInfo)
            return categoryTileMapper.map((ProductInfo) item);

        else if (item instanceof HeroTileModel)
            return heroTileMapper.map((HeroTileModel) item);

        else if (item instanceof CarouselTileModel) {
            CarouselTileModel carouselTile = (CarouselTileModel) item;
            // Only a carousel with items reaches carouselTileMapper. getItemModels must be non-null.
            if (!carouselTile.getItemModels().isEmpty())
                return carouselTileMapper.map(carouselTile);
        }

        // An empty carousel falls through to the remaining checks
        if (item instanceof PreiskickItemList)
            return preiskickTileMapper.map((PreiskickItemList) item);

        else if (item instanceof MboxTileModel)
            return mboxTileMapper.map((MboxTileModel) item);

        else if (item instanceof GenericMobileTileModel)
            return genericMobileTileMapper.map((GenericMobileTileModel) item);

        // Fallback instead of null, for example for an empty carousel that is none of the later
        // types, or for an unrecognized BaseModel subtype.
        return new BaseTileViewModel();
    }
}
