package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

/**
 * The price block of the product details screen: the price, its unit, the availability, the base
 * (per-unit) price with its label, and the tax note.
 */
public interface PriceInfoViewModel {

    @Nullable
    PriceInfo getPrice();

    @Nullable
    String getUnit();

    @Nullable
    StockStatus getAvailability();

    @Nullable
    TextFormatUtils.BasePrice getBasePrice();

    @Nullable
    String getBasePriceLabel();

    @Nullable
    String getTaxInfo();
}
