/*
 * Turns nutritional information into a list of Measure by running each of its nutrients through
 * NutrientDataMapper. The list order follows the nutrients, and the default handed to
 * mapListOrDefault is an empty list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapListOrDefault;
import static java.util.Collections.emptyList;

import androidx.annotation.NonNull;

import product.model.NutritionalInformation;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Measure;

import java.util.List;

import javax.inject.Inject;

/**
 * Mapper Class to Map {@link NutritionalInformation} to {@link List} of {@link Measure}
 */
public class NutritionalInformationDataMapper extends BaseDataMapper<NutritionalInformation, List<Measure>> {

    /**
     * Converts each single nutrient; it is also usable on its own outside this mapper.
     */
    @NonNull
    private NutrientDataMapper nutrientDataMapper;

    @Inject
    public NutritionalInformationDataMapper(@NonNull NutrientDataMapper nutrientDataMapper) {
        this.nutrientDataMapper = nutrientDataMapper;
    }

    @NonNull
    @Override
    public List<Measure> map(@NonNull NutritionalInformation input) {
        // Only the nutrient list is read; the header entity and other parts of the input are
        // ignored here.
        return mapListOrDefault(nutrientDataMapper, input.getNutrients(), emptyList());
    }

}
