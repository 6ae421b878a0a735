/*
 * Chooses the concrete model for one landing tile by its resource-type string and delegates to the
 * matching tile mapper. When the tile names an mbox, the result is then wrapped through
 * MboxTileMapper. Tiles with no type, an unknown type or the target-mbox type become a plain
 * BaseModel. ShopMapper calls this once per shop item and once for the summary tile.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import app.domain.model.BaseModel;
import app.landing.LandingItemEntity;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import javax.inject.Inject;

import models.MboxTileDataMapperModel;

public class TileDataMapper extends BaseDataMapper<LandingItemEntity, BaseModel> {

    @NonNull
    private CategoryTileDataMapper categoryTileDataMapper;
    @NonNull
    private ContentTileDataMapper contentTileDataMapper;
    @NonNull
    private FeatureTileDataMapper featureTileDataMapper;
    @NonNull
    private LandingItemDetailMapper heroTileDataMapper;
    /**
     * The carousel and highlighted-preiskick delegates are called through toTileSection and
     * mapItems rather than map.
     */
    @NonNull
    private TileSectionMapper carouselTileDataMapper;
    @NonNull
    private PreiskickItemListMapper preiskickCarouselTileDataMapper;
    @NonNull
    private MboxTileMapper mBoxTileDataMapper;
    @NonNull
    private LandingItemTileMapper genericTileDataMapper;

    @Inject
    public TileDataMapper(@NonNull CategoryTileDataMapper categoryTileDataMapper,
                          @NonNull ContentTileDataMapper contentTileDataMapper,
                          @NonNull FeatureTileDataMapper featureTileDataMapper,
                          @NonNull LandingItemDetailMapper heroTileDataMapper,
                          @NonNull TileSectionMapper carouselTileDataMapper,
                          @NonNull PreiskickItemListMapper preiskickCarouselTileDataMapper,
                          @NonNull MboxTileMapper mBoxTileDataMapper,
                          @NonNull LandingItemTileMapper genericTileDataMapper) {
        this.categoryTileDataMapper = categoryTileDataMapper;
        this.contentTileDataMapper = contentTileDataMapper;
        this.featureTileDataMapper = featureTileDataMapper;
        this.heroTileDataMapper = heroTileDataMapper;
        this.carouselTileDataMapper = carouselTileDataMapper;
        this.preiskickCarouselTileDataMapper = preiskickCarouselTileDataMapper;
        this.mBoxTileDataMapper = mBoxTileDataMapper;
        this.genericTileDataMapper = genericTileDataMapper;
    }

    @Override
    @NonNull
    public BaseModel map(@NonNull LandingItemEntity landingItemEntity) {
        BaseModel baseModel;
        // A null type returns at once, because a switch on a null String throws
        // NullPointerException; this early return also skips the mbox wrapping below, even if an
        // mbox name is set.
        if (landingItemEntity.getResourceType() == null) {
            return new BaseModel();
        }
        // Cases compare with String.equals, so matching is exact and case-sensitive:
        // "M04-content-tile" yields a CartItem, while "m04-content-tile" falls to default.
        switch (landingItemEntity.getResourceType()) {
            case "M05-feature-tile":
                baseModel = featureTileDataMapper.map(landingItemEntity);
                break;
            case "M04-content-tile":
                baseModel = contentTileDataMapper.map(landingItemEntity);
                break;
            case "M06-category-tile":
                baseModel = categoryTileDataMapper.map(landingItemEntity);
                break;
            case "M02-mobile-app-hero-tile":
                baseModel = heroTileDataMapper.map(landingItemEntity);
                break;
            case "E14-carousel-container":
                baseModel = carouselTileDataMapper.toTileSection(landingItemEntity);
                break;
            case "M08-highlighted-preiskick":
                baseModel = preiskickCarouselTileDataMapper.mapItems(landingItemEntity);
                break;
            case "M01-generic-mobile":
                baseModel = genericTileDataMapper.map(landingItemEntity);
                break;
            // The target-mbox type shares the default branch and gets an empty BaseModel, which
            // the mbox check below can still wrap.
            case "M06-target-mbox":
            default:
                baseModel = new BaseModel();
                break;
        }

        // Tiles with an mbox name are wrapped together with their mapped model
        if (landingItemEntity.getMboxName() != null && !landingItemEntity.getMboxName().isEmpty()) {
            // An empty string counts as no mbox name and returns the mapped model unchanged;
            // otherwise the caller receives MboxTileMapper's result, not the delegate's model.
            return mBoxTileDataMapper.map(new MboxTileDataMapperModel(landingItemEntity, baseModel));
        }

        return baseModel;

    }
}
