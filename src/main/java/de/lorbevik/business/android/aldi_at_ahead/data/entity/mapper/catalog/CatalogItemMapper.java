/*
 * Maps one RecipeIngredient into a PriceInfo with its display order, name, base quantity, uom,
 * displayed base quantity text and grouping, passing 0, 0.0 or an empty string to firstNonNull as
 * each fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.PriceInfo;

import product.model.RecipeIngredient;

import javax.inject.Inject;

public class CatalogItemMapper extends BaseDataMapper<RecipeIngredient, PriceInfo> {
    @Inject
    public CatalogItemMapper() {
    }

    @NonNull
    @Override
    public PriceInfo map(@NonNull RecipeIngredient data) {
        return new PriceInfo(
                firstNonNull(data.getDisplayOrder(), 0),
                firstNonNull(data.getName(), ""),
                firstNonNull(data.getBaseQuantity(), 0.0),
                firstNonNull(data.getUom(), ""),
                firstNonNull(data.getBaseQuantityDisplayed(), ""),
                firstNonNull(data.getIngredientGrouping(), ""));
    }
}
