package app.viewmodel.factory;

import androidx.annotation.NonNull;

import banner.BannerItem;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

/**
 * Turns a recipe (BannerItem) into its listing tile: the tile shows the total time as its count
 * and the difficulty level as its title.
 */
public class ViewModelFactory extends BaseMapper<BannerItem, ProductBadgeItem> {

    @Inject
    public ViewModelFactory() {
    }

    @Override
    @NonNull
    public ProductBadgeItem map(@NonNull BannerItem recipe) {
        return new ProductBadgeItem(recipe.getId(), recipe.getContentType(), recipe.getName(),
                recipe.getImage(), recipe.getBadge(), recipe.getTotalTime(), recipe.getDifficultyLevel(),
                recipe.isSaved(), false, recipe.getMboxId());
    }

    @NonNull
    public ProductBadgeItem createBannerItem(@NonNull BannerItem recipe) {
        return map(recipe);
    }
}
