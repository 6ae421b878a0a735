package app.mapping;

import androidx.annotation.NonNull;

import app.details.ProductDetails;
import app.presentation.VoucherRedemptionResult;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class WishlistItemMapper extends BaseMapper<ProductDetails, VoucherRedemptionResult> {

    @Inject
    public WishlistItemMapper() {
    }

    @NonNull
    @Override
    public VoucherRedemptionResult map(@NonNull ProductDetails productDetails) {
        // Order must match the constructor: name, image, formatted price. Swapping two values of
        // the same type would still compile.
        return new VoucherRedemptionResult(productDetails.getName(),
                productDetails.getImage(),
                productDetails.getFormattedPrice());

    }
}
