/*
 * Converts ProductDetails into a PriceInfo for price display. map first picks a was-price string
 * and its WasPriceType from the first non-empty of four lists. It then builds a sold-info line
 * from origin and category and copies the remaining fields across.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import android.content.Context;

import androidx.annotation.NonNull;

import app.catalog.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Locale;

import javax.inject.Inject;

public class ProductPriceMapper extends BaseMapper<ProductDetails, PriceInfo> {
    @NonNull
    Context context;

    @Inject
    public ProductPriceMapper(@NonNull Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public PriceInfo map(@NonNull ProductDetails productDetails) {
        String wasPrice = null;
        PriceHtmlUtils.WasPriceType priceType = PriceHtmlUtils.WasPriceType.UNKNOWN;
        // The lists are checked in this priority: lines, related ids, alternatives, then tags.
        // Only the first element of the first non-empty list is used, and it must be non-null
        // because isEmpty is called on it. If all four lists are empty, wasPrice stays null and
        // the type stays UNKNOWN.
        if (CollectionUtils.isNotEmpty(productDetails.getLines())) {
            wasPrice = productDetails.getLines().get(0);
            if (wasPrice.isEmpty()) {
                wasPrice = "";
            }
            priceType = PriceHtmlUtils.WasPriceType.WAS_PRICE_LAST_30_DAYS;
        } else if (CollectionUtils.isNotEmpty(productDetails.getRelatedIds())) {
            wasPrice = productDetails.getRelatedIds().get(0);
            if (wasPrice.isEmpty()) {
                wasPrice = "";
            }
            priceType = PriceHtmlUtils.WasPriceType.WAS_PRICE_CAMPAIGN;
        } else if (CollectionUtils.isNotEmpty(productDetails.getAlternatives())) {
            wasPrice = productDetails.getAlternatives().get(0);
            if (wasPrice.isEmpty()) {
                wasPrice = "";
            }
            priceType = PriceHtmlUtils.WasPriceType.UVP_WAS_PRICE;
        } else if (CollectionUtils.isNotEmpty(productDetails.getTags())) {
            wasPrice = productDetails.getTags().get(0);
            if (wasPrice.isEmpty()) {
                wasPrice = "";
            }
            priceType = PriceHtmlUtils.WasPriceType.OLD_WAS_PRICE;
        }

        String soldPer = ValueUtils.firstNonNull(productDetails.getCategory(), "");
        String where = ValueUtils.firstNonNull(productDetails.getOrigin(), "");

        // Empty unless both origin and category are non-empty. Otherwise it is origin then
        // category joined by " = "; for example, origin "A" and category "B" give "A = B".
        String soldInfo = where.isEmpty() || soldPer.isEmpty() ? "" : String.format(Locale.getDefault(),
            "%s = %s", ValueUtils.firstNonNull(productDetails.getOrigin(), ""),
            ValueUtils.firstNonNull(productDetails.getCategory(), ""));
        // The second argument is true when the brand equals "FROM" in any letter case, for example
        // "from". A null brand gives false.
        return new PriceInfo(
            wasPrice,
            "FROM".equalsIgnoreCase(productDetails.getBrand()),
            productDetails.getSku(),
            productDetails.getImageUrl(),
            productDetails.getIngredients(),
            soldInfo,
            productDetails.isInStock(),
            productDetails.getWeight(),
            productDetails.getStore(),
                    priceType, ValueUtils.firstNonNull(productDetails.getDietary(), ""));
    }
}
