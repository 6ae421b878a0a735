/*
 * Converts price details into PriceInfo, mapping nested deposit information with
 * DepositInformationDataMapper and StoreInfo.EMPTY as the fallback. CartEntryDataMapper calls it
 * for each cart item's product price. Null input gives a placeholder PriceInfo instead of an
 * exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import app.catalog.PriceInfo;

import app.catalog.StoreInfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import product.model.PriceDetails;

import javax.inject.Inject;

public class ProductPriceDataMapper extends BaseDataMapper<PriceDetails, PriceInfo> {

    @NonNull
    private final DepositInformationDataMapper depositInformationDataMapper;

    @Inject
    public ProductPriceDataMapper(@NonNull final DepositInformationDataMapper depositInformationDataMapper) {
        this.depositInformationDataMapper = depositInformationDataMapper;
    }

    @NonNull
    @Override
    public PriceInfo map(@NonNull PriceDetails priceDetails) {
        // This branch is needed because @NonNull is not enforced at runtime, and
        // CartEntryDataMapper passes the product price entity straight in.
        if (priceDetails != null) {
            // The currency ISO code and the unit are copied as they are. The other text fields get
            // empty or placeholder defaults, and the three numbers default to 0.
            return new PriceInfo(
                    priceDetails.getCurrencyIso(),
                    ValueUtils.firstNonNull(priceDetails.getCurrency(), ""),
                    ValueUtils.firstNonNull(priceDetails.getFormattedValue(), "Missing formattedValue"),
                    ValueUtils.firstNonNull(priceDetails.getPriceType(), "Missing priceType"),
                    priceDetails.getUnit(),
                    ValueUtils.firstNonNull(priceDetails.getValue(), 0D),
                    ValueUtils.firstNonNull(priceDetails.getComparisonPriceUnit(), 0D),
                    ValueUtils.firstNonNull(priceDetails.getFormattedOriginalPrice(), ""),
                    ValueUtils.firstNonNull(priceDetails.getFormattedFuturePrice(), ""),
                    ValueUtils.firstNonNull(priceDetails.getFormattedPriceReferenced(), ""),
                    ValueUtils.firstNonNull(priceDetails.getAmount(), 0D),
                    ValueUtils.mapOrDefault(depositInformationDataMapper, priceDetails.getDepositInformationEntity(), StoreInfo.EMPTY)
            );
        } else {
            // Mirrors the defaults of the branch above. The only difference is that the currency
            // ISO code and the unit become empty strings here.
            return new PriceInfo(
                    "",
                    "",
                    "Missing formattedValue",
                    "Missing priceType",
                    "",
                    0D,
                    0D,
                    "",
                    "",
                    "",
                    0D,
                    StoreInfo.EMPTY
            );
        }
    }
}
