/*
 * Copies the code, the name and the selected flag of a FacetInput into a FacetOptionItem.
 * FacetsMapper uses it, through the inherited mapList, for rating-review groups without filtering
 * their inputs.
 */
package misania;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOptionItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import models.FacetInput;

import javax.inject.Inject;

public class RatingFacetMapper extends BaseMapper<FacetInput, FacetOptionItem> {

    @Inject
    public RatingFacetMapper() {
        // required by dagger
    }

    @NonNull
    @Override
    public FacetOptionItem map(@NonNull FacetInput facetInput) {
        return new FacetOptionItem(facetInput.getCode(), facetInput.getName(), facetInput.isSelected());
    }
}
