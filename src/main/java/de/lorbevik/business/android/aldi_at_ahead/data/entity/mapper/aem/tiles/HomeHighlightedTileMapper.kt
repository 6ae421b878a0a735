package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.config2.WebviewOptions
import app.data.response.HomeHighlightedTileEntity
import app.domain.model.DefaultFilters
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import tellanor.ContentMapper
import javax.inject.Inject

/**
 * Maps data from HomeHighlightedTileEntity to DefaultFilters.
 */
class HomeHighlightedTileMapper @Inject constructor(
    private val calendarDataMapper: ContentMapper
) : BaseDataMapper<HomeHighlightedTileEntity, DefaultFilters>() {

    /**
     * pastOnSaleDatesMaxNum and futureOnSaleDatesMaxNum fall back to 0 when absent. fileReference,
     * trackingID, the link fields and the accessibility fields fall back to "".
     * showFentevexComponent falls back to false. Theme, CTA, category, date and colour values
     * pass through as they are. Calendar entries go through calendarDataMapper. All arguments are
     * positional.
     */
    override fun map(homeHighlightedTileEntity: HomeHighlightedTileEntity) =
        DefaultFilters(
            homeHighlightedTileEntity.highlightedTheme,
            homeHighlightedTileEntity.ctaButtonText,
            homeHighlightedTileEntity.categoryId,
            homeHighlightedTileEntity.date,
            homeHighlightedTileEntity.fileReference ?: "",
            ValueUtils.firstNonNull(homeHighlightedTileEntity.pastOnSaleDatesMaxNum, 0),
            ValueUtils.firstNonNull(homeHighlightedTileEntity.futureOnSaleDatesMaxNum, 0),
            calendarDataMapper.mapList(homeHighlightedTileEntity.calendar),
            homeHighlightedTileEntity.ctaTextColor,
            homeHighlightedTileEntity.ctaBackgroundColor,
            homeHighlightedTileEntity.themeTextColor,
            homeHighlightedTileEntity.themeBackgroundColor,
            homeHighlightedTileEntity.dateTextColor,
            homeHighlightedTileEntity.dateBackgroundColor,
            homeHighlightedTileEntity.trackingID ?: "",
            homeHighlightedTileEntity.linkToScreen ?: "",
            homeHighlightedTileEntity.linkPath ?: "",
            homeHighlightedTileEntity.webviewOptions ?: WebviewOptions(),
            homeHighlightedTileEntity.showFentevexComponent ?: false,
            homeHighlightedTileEntity.accessibilityLabel ?: "",
            homeHighlightedTileEntity.accessibilityHint ?: ""
        )

}
