/*
 * Converts a DepositEntity into a StoreInfo made of four texts: the article type, the formatted
 * single and crate deposit prices, and the crate maximum quantity. It needs no other dependency.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import app.catalog.StoreInfo;
import app.catalog2.DepositEntity;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import javax.inject.Inject;

public class DepositInformationDataMapper extends BaseDataMapper<DepositEntity, StoreInfo> {

  @Inject
  public DepositInformationDataMapper() {
  }

  @NonNull
  @Override
  public StoreInfo map(@NonNull DepositEntity depositEntity) {
    // Each getter goes through firstNonNull with an empty-string fallback, so a missing field
    // becomes "" in the StoreInfo rather than null.
    return new StoreInfo(
        firstNonNull(depositEntity.getArticleType(), ""),
        firstNonNull(depositEntity.getFormattedPriceDepositSingle(), ""),
        firstNonNull(depositEntity.getFormattedPriceDepositCrate(), ""),
        firstNonNull(depositEntity.getMaximumQuantityForCrate(), "")
    );
  }
}
