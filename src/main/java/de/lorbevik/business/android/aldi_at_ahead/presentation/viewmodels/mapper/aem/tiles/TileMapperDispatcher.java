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

/**
 * Chooses a tile mapper by the model's runtime type. The first matching instanceof check wins, so
 * the order decides types that match more than one check.
 */
public class TileMapperDispatcher {
    @NonNull
    private TileMapper recipeTileMapper;

    @NonNull
    private ShopTileMapper shopTileMapper;

    @NonNull
    private ContentTileMapper contentTileMapper;

    @NonNull
    private ContentTileMapper2 linkTileMapper;

    @NonNull
    private ListingViewMapper offerMapper;

    @NonNull
    private PreiskickCarouselTileMapper dealMapper;

    @NonNull
    private TitleTileMapper productTileMapper;

    @NonNull
    private GenericMobileTileMapper recipeMapper;

    @Inject
    TileMapperDispatcher(@NonNull TileMapper recipeTileMapper,
                         @NonNull ShopTileMapper shopTileMapper,
                         @NonNull ContentTileMapper contentTileMapper,
                         @NonNull ContentTileMapper2 linkTileMapper,
                         @NonNull ListingViewMapper offerMapper,
                         @NonNull PreiskickCarouselTileMapper dealMapper,
                         @NonNull TitleTileMapper productTileMapper,
                         @NonNull GenericMobileTileMapper recipeMapper) {
        this.recipeTileMapper = recipeTileMapper;
        this.shopTileMapper = shopTileMapper;
        this.contentTileMapper = contentTileMapper;
        this.linkTileMapper = linkTileMapper;
        this.offerMapper = offerMapper;
        this.dealMapper = dealMapper;
        this.productTileMapper = productTileMapper;
        this.recipeMapper = recipeMapper;
    }

    @NonNull
    public BaseTileViewModel map(@NonNull BaseModel item) {

        // Subclasses that override map can take a type before these checks run.
        if (item instanceof ProductVariant)
            return contentTileMapper.map((ProductVariant) item);

        else if (item instanceof CartItem)
            return shopTileMapper.map((CartItem) item);

        else if (item instanceof ProductInfo)
            return recipeTileMapper.map((ProductInfo) item);

        else if (item instanceof HeroTileModel)
            return linkTileMapper.map((HeroTileModel) item);

        else if (item instanceof CarouselTileModel) {
            CarouselTileModel carouselTile = (CarouselTileModel) item;
            // Only a carousel with items reaches offerMapper. getItemModels must be non-null.
            if (!carouselTile.getItemModels().isEmpty())
                return offerMapper.map(carouselTile);
        }

        // An empty carousel falls through to the remaining checks
        if (item instanceof PreiskickItemList)
            return dealMapper.map((PreiskickItemList) item);

        else if (item instanceof MboxTileModel)
            return productTileMapper.map((MboxTileModel) item);

        else if (item instanceof GenericMobileTileModel)
            return recipeMapper.map((GenericMobileTileModel) item);

        // Unmatched types get a plain BaseTileViewModel, never null. This includes an empty
        // carousel that matches none of the later checks.
        return new BaseTileViewModel();
    }
}
