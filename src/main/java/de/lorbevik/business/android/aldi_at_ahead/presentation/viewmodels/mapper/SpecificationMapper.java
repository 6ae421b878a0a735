/*
 * Turns a catalog Measure into a name and value Specification.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Measure;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;

import javax.inject.Inject;

public class SpecificationMapper extends BaseMapper<Measure, Specification> {

    @Inject
    public SpecificationMapper() {
    }

    @NonNull
    @Override
    public Specification map(@NonNull Measure measure) {
        // The unit becomes the name, and the value joins weight and name with a space; weight 2
        // and name "kg" give "2 kg".
        return new Specification(
                measure.getUnit(),
                measure.getWeight() + " " + measure.getName());
    }
}
