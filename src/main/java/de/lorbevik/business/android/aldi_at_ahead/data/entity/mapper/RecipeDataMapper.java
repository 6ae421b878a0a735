/*
 * Converts a catalog item entity into a BannerItem, mapping its badges with BadgesDataMapper.
 * Code, content type, name, marketing name and mbox id get empty-string defaults.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgesDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import app.catalog2.CatalogItemEntity;

import banner.BannerItem;

import javax.inject.Inject;

/**
 * Maps a recipe entity to the domain model.
 */
public class RecipeDataMapper extends BaseDataMapper<CatalogItemEntity, BannerItem> {

    /**
     * map never compares against this value, so the caller decides which items reach this mapper.
     */
    public static final String RECIPE_TYPE = "recipe";

    @NonNull
    private BadgesDataMapper badgesDataMapper;

    @Inject
    public RecipeDataMapper(@NonNull BadgesDataMapper badgesDataMapper) {
        this.badgesDataMapper = badgesDataMapper;
    }

    @NonNull
    @Override
    public BannerItem map(@NonNull CatalogItemEntity bannerEntity) {
        // Image, description, cook time and preparation time are copied as given. Total time goes
        // through parseIntOrDefault with 0 as the default, and the difficulty gets a placeholder
        // text. The false flag is a literal, and badges go through mapOrNull.
        return new BannerItem(
                ValueUtils.firstNonNull(bannerEntity.getCode(), ""),
                ValueUtils.firstNonNull(bannerEntity.getContentType(), ""),
                ValueUtils.firstNonNull(bannerEntity.getName(), ""),
                bannerEntity.getMainImage(),
                bannerEntity.getDescription(),
                bannerEntity.getCookTime(),
                bannerEntity.getPreparationTime(),
                ValueUtils.parseIntOrDefault(bannerEntity.getTotalTime(), 0),
                ValueUtils.firstNonNull(bannerEntity.getDifficultyLevel(), "Missing Difficulty"),
                false,
                ValueUtils.firstNonNull(bannerEntity.getMarketingName(), ""),
                ValueUtils.mapOrNull(badgesDataMapper, bannerEntity.getBadges()),
                ValueUtils.firstNonNull(bannerEntity.getMboxId(), "")
        );
    }
}
