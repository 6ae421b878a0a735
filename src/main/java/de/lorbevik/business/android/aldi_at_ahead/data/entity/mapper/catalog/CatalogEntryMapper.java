/*
 * Turns one Nutrient record into an Attribute carrying its order, its nutrient type and one
 * combined quantity text, with 0 and the empty string as the firstNonNull fallbacks for order and
 * type.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Attribute;

import product.model.Nutrient;

import javax.inject.Inject;

public class CatalogEntryMapper extends BaseDataMapper<Nutrient, Attribute> {
    @Inject
    public CatalogEntryMapper() {
    }

    @NonNull
    @Override
    public Attribute map(@NonNull Nutrient data) {
        return new Attribute(
                firstNonNull(data.getOrder(), 0),
                firstNonNull(data.getNutrientType(), ""),
                joinQuantity(data.getQuantityContained(), data.getMeasurementUnit()));
    }

    private static String joinQuantity(Object quantity, Object unit) {
        // A missing quantity or unit yields an empty string rather than half a value; otherwise
        // both are joined by one space, so 12.5 and "g" give "12.5 g".
        return quantity == null || unit == null ? "" : quantity + " " + unit;
    }
}
