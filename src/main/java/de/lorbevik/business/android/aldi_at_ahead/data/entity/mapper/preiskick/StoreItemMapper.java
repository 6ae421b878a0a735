/*
 * Maps one price-promotion item entity to an ItemLabel by copying its label and value; it holds no
 * fields, so one instance can serve any number of calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick;

import app.data.response.PreiskickItemEntity;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemLabel;

import javax.inject.Inject;

public class StoreItemMapper extends BaseDataMapper<PreiskickItemEntity, ItemLabel> {

    /**
     * Constructs {@link StoreItemMapper}
     */
    @Inject
    public StoreItemMapper() {
    }

    @NonNull
    @Override
    public ItemLabel map(@NonNull PreiskickItemEntity preiskickItemEntity) {
        // Both values pass through unchanged, with no defaulting of nulls.
        return new ItemLabel(preiskickItemEntity.getLabel(), preiskickItemEntity.getValue());
    }
}
