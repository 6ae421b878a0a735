/*
 * Copies paging data from a PageInfo into a PromotionInfo: current page, page size, sort, total
 * pages and total results.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.PageInfo;
import models.PromotionInfo;

import javax.inject.Inject;

public class PromotionDataMapper extends BaseDataMapper<PageInfo, PromotionInfo> {

  @Inject
  public PromotionDataMapper() {
  }

  @NonNull
  @Override
  public PromotionInfo map(@NonNull PageInfo pageInfo) {
    // Each getter value is passed straight to the constructor in this order, with no fallback for
    // missing values.
    return new PromotionInfo(
        pageInfo.getCurrentPage(),
        pageInfo.getPageSize(),
        pageInfo.getSort(),
        pageInfo.getTotalPages(),
        pageInfo.getTotalResults()
    );
  }
}
