package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.List;

import javax.inject.Inject;

import product.model.ServiceAddressEntity;

/**
 * Builds the summary ProductDetailMapper shows above the variants. Written from that caller: the
 * first variant link gives code and description, the note is the label (an empty note hides the
 * summary there).
 */
public class PromotionMapper {

    @Inject
    public PromotionMapper() {
    }

    @Nullable
    public ProductSummary createSummary(@NonNull List<CatalogLink> variants, @Nullable String note,
                                        @Nullable String imageUrl, @Nullable String languageCode,
                                        @Nullable String brandCode) {
        if (variants.isEmpty()) {
            return null;
        }
        CatalogLink first = variants.get(0);
        return new ProductSummary(first.getCode(),
                ValueUtils.defaultIfNull(brandCode, ""),
                ValueUtils.defaultIfNull(imageUrl, ""),
                first.getTarget(),
                false,
                ValueUtils.defaultIfNull(note, ""),
                ValueUtils.defaultIfNull(languageCode, ""),
                new ServiceAddressEntity());
    }
}
