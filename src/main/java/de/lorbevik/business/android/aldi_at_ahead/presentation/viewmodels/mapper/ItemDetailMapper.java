/*
 * Builds a ProductInBasketViewModel from a DetailedProductItem. map draws on several private
 * helpers. Two of them choose the same price details: the unit price when the item has badges,
 * otherwise the promo price. One reads the sku from those details and the other reads the weight.
 * Badges are converted to selectable items through the injected SelectableItemMapper's mapList.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import app.basket.ProductInBasketViewModel;
import app.catalog.ProductDetails;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ItemDetailMapper extends BaseMapper<DetailedProductItem, ProductInBasketViewModel> {

    @NonNull
    private SelectableItemMapper selectableItemMapper;

    @Inject
    public ItemDetailMapper(@NonNull SelectableItemMapper selectableItemMapper) {
        this.selectableItemMapper = selectableItemMapper;
    }

    private String buildDefaultPrice(DetailedProductItem item) {
        return item.getRegularPrice().getWeight() + "0.00";
    }

    /**
     * Returns the sku of the price details chosen by badge presence, or "" when those details are
     * null.
     */
    private String getImageUrl(DetailedProductItem product) {
        ProductDetails productDetails;
        if (CollectionUtils.isNotEmpty(product.getBadges())) {
            productDetails = product.getUnitPrice();
        } else {
            productDetails = product.getPromoPrice();
        }

        return productDetails != null ? productDetails.getSku() : "";
    }

    /**
     * Uses the same selection as getImageUrl and yields the weight of the chosen details, or 0.00
     * when they are absent. For example, an item with no badges and a null promo price gives 0.0.
     */
    private double getPriceValue(DetailedProductItem product) {
        ProductDetails productDetails;
        if (CollectionUtils.isNotEmpty(product.getBadges())) {
            productDetails = product.getUnitPrice();
        } else {
            productDetails = product.getPromoPrice();
        }
        return productDetails != null ? productDetails.getWeight() : 0.00;
    }

    /**
     * True only when the image url is non-null and differs from the item id. An image url equal to
     * the id counts as no subtitle.
     */
    private boolean hasSubtitle(DetailedProductItem product) {
        return product.getImageUrl() != null && !product.getImageUrl().equals(product.getId());
    }

    @Override
    @NonNull
    public ProductInBasketViewModel map(@NonNull DetailedProductItem item) {
        // hasSubtitle decides the second argument: firstNonNull of subtitle and thumbnail url,
        // otherwise firstNonNull of name and image. Without a subtitle the fourth argument is
        // null. getPricing and getRegularPrice are dereferenced directly, so both must be
        // non-null.
        return new ProductInBasketViewModel(
                item.getId(),
                hasSubtitle(item) ?
                        ValueUtils.firstNonNull(item.getSubtitle(), item.getThumbnailUrl()) :
                        ValueUtils.firstNonNull(item.getName(), item.getImage()),
                item.getImage(),
                hasSubtitle(item) ?
                        ValueUtils.firstNonNull(item.getOriginalPrice(), item.getImage()) :
                        null,
                getImageUrl(item), selectableItemMapper.mapList(item.getBadges()),
                item.getMaxQuantity(), item.getStepSize(), getPriceValue(item),
                item.getPricing().getCount(), !TextUtils.isEmpty(item.getTagLine()),
                item.getTagLine(), buildDefaultPrice(item), item.getQuantity());
    }
}
