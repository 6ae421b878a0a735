/*
 * Converts a cart update result into a CartUpdateModel. The quantity and quantity added are copied
 * as they are, and the updated entry is handed to the injected CartEntryDataMapper through
 * mapOrNull.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapOrNull;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResult;

import models.CartUpdateModel;

import javax.inject.Inject;

/**
 * Maps a cart update result entity to the domain model.
 */
public class CartDataMapper extends BaseDataMapper<CartUpdateResult, CartUpdateModel> {


    @NonNull
    private CartEntryDataMapper cartEntryDataMapper;

    @Inject
    public CartDataMapper(@NonNull CartEntryDataMapper cartEntryDataMapper) {
        this.cartEntryDataMapper = cartEntryDataMapper;
    }

    @NonNull
    @Override
    public CartUpdateModel map(@NonNull CartUpdateResult cartUpdateResultEntity) {
        // Only this one entry is available here, so mapList in CartEntryDataMapper is not called,
        // and the selectable flag and badges it sets are not computed for this entry.
        return new CartUpdateModel(
                cartUpdateResultEntity.getQuantity(),
                cartUpdateResultEntity.getQuantityAdded(),
                mapOrNull(cartEntryDataMapper, cartUpdateResultEntity.getEntry())
        );
    }
}
