/*
 * Maps one RecipeStep into a CatalogSection built from the step's order, description and headline.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogSection;

import product.model.RecipeStep;

import javax.inject.Inject;

public class CatalogGroupMapper extends BaseDataMapper<RecipeStep, CatalogSection> {
    @Inject
    public CatalogGroupMapper() {
    }

    @NonNull
    @Override
    public CatalogSection map(@NonNull RecipeStep data) {
        // The description is passed before the headline; 0 and the empty string are the
        // firstNonNull fallbacks for a missing order or text.
        return new CatalogSection(
                firstNonNull(data.getStepOrder(), 0),
                firstNonNull(data.getStepDescription() , ""),
                firstNonNull(data.getStepHeadline(), ""));
    }
}
