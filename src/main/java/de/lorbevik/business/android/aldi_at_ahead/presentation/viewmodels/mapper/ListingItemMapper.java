/*
 * Copies the paging fields of a PromotionInfo into a Pagination view model, one for one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Pagination;

import models.PromotionInfo;

import javax.inject.Inject;

public class ListingItemMapper extends BaseMapper<PromotionInfo, Pagination> {

    @Inject
    public ListingItemMapper() {
    }

    @NonNull
    @Override
    public Pagination map(@NonNull PromotionInfo promotionInfo) {
        // Positional order: current page, page size, sort, total pages, total results; this must
        // match the Pagination constructor.
        return new Pagination(promotionInfo.getCurrentPage(),
                promotionInfo.getPageSize(),
                promotionInfo.getSort(),
                promotionInfo.getTotalPages(),
                promotionInfo.getTotalResults());
    }
}
