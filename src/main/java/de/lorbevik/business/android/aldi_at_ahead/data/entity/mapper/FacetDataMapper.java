/*
 * Turns a FacetEntity into a FacetGroup. The entity's list of values is passed to the injected
 * FacetValueDataMapper, so each value becomes a FacetInput inside the group.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import models.FacetGroup;

import androidx.annotation.NonNull;

import app.catalog2.FacetEntity;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import javax.inject.Inject;

public class FacetDataMapper extends BaseDataMapper<FacetEntity, FacetGroup> {

  /**
   * Set once in the constructor and used only to map the nested values list.
   */
  @NonNull
  private FacetValueDataMapper facetValueDataMapper;

  @Inject
  public FacetDataMapper(@NonNull FacetValueDataMapper facetValueDataMapper) {
    super();
    this.facetValueDataMapper = facetValueDataMapper;
  }

  @NonNull
  @Override
  public FacetGroup map(@NonNull FacetEntity facetEntity) {
    // Code and name fall back to "", and FacetGroup.FacetType.fromType resolves the type. A null
    // values collection becomes an empty list through the inherited mapList.
    return new FacetGroup(
        firstNonNull(facetEntity.getCode(), ""),
        firstNonNull(facetEntity.getName(), ""),
        FacetGroup.FacetType.fromType(facetEntity.getFacetType()),
        facetValueDataMapper.mapList(facetEntity.getValues())
    );
  }
}
