package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import app.config.RecipeFavoriteItem;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import app.config.RecipeListResponse;
import app.config2.Configuration2;
import app.config2.SortRecipe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MenuListMapper extends BaseDataMapper<Configuration2, RecipeListResponse> {
    @Inject
    public MenuListMapper() {
    }

    /**
     * Adds an entry only if its sort label is non-null and non-empty; the sort code is not
     * checked. Any exception for one entry is passed to Timber.w and that entry is skipped, so the
     * rest still map.
     */
    private static void addIfValid(final List<RecipeFavoriteItem> list,
                                   final SortRecipe dataEntity) {
        try {
            if (dataEntity.getSortLabel() != null && !dataEntity.getSortLabel().isEmpty()) {
                list.add(new RecipeFavoriteItem(
                        dataEntity.getSortCode(),
                        dataEntity.getSortLabel()));
            }
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    @NonNull
    @Override
    public RecipeListResponse map(@NonNull Configuration2 data) {
        // A missing runtime configuration or recipe sort list yields an empty list, never null;
        // entries keep their source order.
        final List<RecipeFavoriteItem> list = new ArrayList<>();
        if (data.getRuntimeConfiguration() != null) {
            if (data.getRuntimeConfiguration().getSortRecipes() != null) {
                Stream.of(data.getRuntimeConfiguration().getSortRecipes())
                        .forEach(dataEntity -> addIfValid(list, dataEntity));
            }
        }
        return new RecipeListResponse(list);
    }
}
