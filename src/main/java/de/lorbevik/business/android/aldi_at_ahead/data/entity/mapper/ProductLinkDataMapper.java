/*
 * Converts a selectable catalog entity into a SelectableModel holding its code, name and selected
 * flag; it needs no collaborators.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import models.SelectableModel;

import app.catalog2.SelectableEntity;

import javax.inject.Inject;

/**
 * Maps a product link entity to the domain model.
 */
public class ProductLinkDataMapper extends BaseDataMapper<SelectableEntity, SelectableModel> {

    @SuppressWarnings("WeakerAccess")
    @Inject
    public ProductLinkDataMapper() {
    }

    @NonNull
    @Override
    public SelectableModel map(@NonNull SelectableEntity productLinkEntity) {
        // Code and name get empty-string defaults through firstNonNull, while the selected flag is
        // copied from isSelected as is.
        return new SelectableModel(
                ValueUtils.firstNonNull(productLinkEntity.getCode(), ""),
                ValueUtils.firstNonNull(productLinkEntity.getName(), ""),
                productLinkEntity.isSelected()
        );
    }
}
