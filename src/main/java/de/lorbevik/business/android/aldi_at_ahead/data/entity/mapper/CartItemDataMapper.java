/*
 * Converts a whole Cart into a CartModel. Code, unit count, guid, timestamp and amendment flag are
 * copied as they are. The cart price goes through ProductDetailDataMapper2, and the entries go
 * through CartEntryDataMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import app.cart.model.Cart;

import cart.CartModel;

import javax.inject.Inject;

/**
 * Maps a cart entity to the domain model.
 */
public class CartItemDataMapper extends BaseDataMapper<Cart, CartModel> {

    private CartEntryDataMapper cartEntryDataMapper;

    private ProductDetailDataMapper2 priceDataMapper;

    @Inject
    public CartItemDataMapper(CartEntryDataMapper cartEntryDataMapper,
                              ProductDetailDataMapper2 priceDataMapper) {
        this.cartEntryDataMapper = cartEntryDataMapper;
        this.priceDataMapper = priceDataMapper;
    }

    @NonNull
    @Override
    public CartModel map(@NonNull Cart cartItemEntity) {
        // mapList is used, not map per entry. As a result, only PRODUCT entries become items,
        // services are attached to them as badges, and null entries give an empty list. The cart
        // price is passed straight to map.
        return new CartModel(
                cartItemEntity.getCode(),
                cartItemEntity.getUnitsCount(),
                priceDataMapper.map(cartItemEntity.getPrice()),
                cartEntryDataMapper.mapList(cartItemEntity.getEntries()),
                cartItemEntity.getGuid(),
                cartItemEntity.getTimeStamp(),
                cartItemEntity.isAmendmentMode()
        );
    }
}
