/*
 * Maps one FacetValueEntity to a FacetInput, keeping its code, count, name and selection flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import models.FacetInput;

import androidx.annotation.NonNull;

import app.catalog2.FacetValueEntity;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import javax.inject.Inject;

public class FacetValueDataMapper extends BaseDataMapper<FacetValueEntity, FacetInput> {

  @Inject
  public FacetValueDataMapper() {
  }

  @NonNull
  @Override
  public FacetInput map(@NonNull FacetValueEntity facetValueEntity) {
    // Only code and name get an empty-string fallback. Count and the selected flag are passed on
    // exactly as the entity returns them.
    return new FacetInput(
        firstNonNull(facetValueEntity.getCode(), ""),
        facetValueEntity.getCount(),
        firstNonNull(facetValueEntity.getName(), ""),
        facetValueEntity.isSelected()
    );
  }
}
