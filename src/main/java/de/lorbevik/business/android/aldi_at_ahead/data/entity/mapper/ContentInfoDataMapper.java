/*
 * Converts a Warranty entity into a CatalogLink built from its code, description and value; it
 * needs no injected dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLink;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import product.model.Warranty;

import javax.inject.Inject;

/**
 * Maps a content info entity to the domain model.
 */
public class ContentInfoDataMapper extends BaseDataMapper<Warranty, CatalogLink> {


    @Inject
    public ContentInfoDataMapper() {
    }

    @NonNull
    @Override
    public CatalogLink map(@NonNull Warranty warrantyEntity) {
        // All three string fields are paired with an empty-string default in firstNonNull, in the
        // order code, description, value.
        return new CatalogLink(
                ValueUtils.firstNonNull(warrantyEntity.getCode(), ""),
                ValueUtils.firstNonNull(warrantyEntity.getDescription(), ""),
                ValueUtils.firstNonNull(warrantyEntity.getValue(), "")
        );
    }
}
