/*
 * Copies a Nutrient's unit, type, contained quantity, order and component into a Measure. Null
 * text becomes an empty string and a null quantity becomes 0.0.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import androidx.annotation.NonNull;

import product.model.Nutrient;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Measure;

import javax.inject.Inject;

/**
 * Mapper Class to Map {@link Nutrient} to {@link Measure}
 */

public class NutrientDataMapper extends BaseDataMapper<Nutrient, Measure> {

    @Inject
    public NutrientDataMapper() { }

    @NonNull
    @Override
    public Measure map(@NonNull Nutrient input) {
        // Order is the one value passed through with no fallback, so it may reach Measure as null.
        return new Measure(
                firstNonNull(input.getMeasurementUnit(), ""),
                firstNonNull(input.getNutrientType(), ""),
                firstNonNull(input.getQuantityContained(), 0.0),
                input.getOrder(),
                firstNonNull(input.getComponent(), "")
        );
    }

}
