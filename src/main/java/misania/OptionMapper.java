/*
 * Copies the code, the name and the selected flag of a FacetInput into a FacetOption. The empty
 * @Inject constructor lets the injector create instances, and mapping a list comes from
 * BaseMapper.
 */
package misania;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import models.FacetInput;

import javax.inject.Inject;

public class OptionMapper extends BaseMapper<FacetInput, FacetOption> {

    @Inject
    public OptionMapper() {
        // required by dagger
    }

    @NonNull
    @Override
    public FacetOption map(@NonNull FacetInput facetInput) {
        return new FacetOption(facetInput.getCode(), facetInput.getName(), facetInput.isSelected());
    }
}
