/*
 * Converts a SelectableModel into a FacetValue view object by copying its code, name and selection
 * flag. It keeps no state and is created through injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import models.SelectableModel;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue;

import javax.inject.Inject;

public class ConfigMapper extends BaseMapper<SelectableModel, FacetValue> {

    @Inject
    public ConfigMapper() {
    }

    @Override
    @NonNull
    public FacetValue map(@NonNull SelectableModel facetValue) {
        return new FacetValue(facetValue.getCode(), facetValue.getName(), facetValue.isSelected());
    }
}
