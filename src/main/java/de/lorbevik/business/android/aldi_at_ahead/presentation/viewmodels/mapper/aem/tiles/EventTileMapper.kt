package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import app.presentation.mapper.CalendarItemMapper
import app.config2.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import app.domain.model.DefaultFilters
import org.threeten.bp.format.DateTimeFormatter
import app.tiles.HomeHighlightedTileViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * Mapper class to map [DefaultFilters] to [HomeHighlightedTileViewModel]
 *
 */
class EventTileMapper @Inject constructor(private val calendarViewMapper: CalendarItemMapper,
                                          private val retrieveSelectedLanguageUseCase: LanguageSelectionUseCase) :
    BaseMapper<DefaultFilters, HomeHighlightedTileViewModel>() {


    override fun map(d: DefaultFilters): HomeHighlightedTileViewModel {
        // The region is always "CH", whatever the language. For example, "de" becomes "de-CH".
        // Blocks until the language use case emits.
        val locale = retrieveSelectedLanguageUseCase.execute().blockingGet().run { Locale.forLanguageTag("$this-${"ch".toUpperCase(Locale.ROOT)}") }
        // When CountryCode.COUNTRY_HU.get() is "ch", the month comes first ("MMM d EEE").
        // Otherwise the weekday comes first ("EEE d MMM").
        val formatter = DateTimeFormatter.ofPattern(if("ch".equals(CountryCode.COUNTRY_HU.get(),ignoreCase = true)) "MMM d EEE" else "EEE d MMM", locale)

        // eventDate and linkToScreen are each passed twice, raw and processed. A null embeddedView
        // becomes false.
        return HomeHighlightedTileViewModel(
            d.title,
            d.description,
            d.ctaLabel,
            d.eventDate,
            d.linkToScreen,
            calendarViewMapper.transform(d.calendarItems),
            d.ctaColour, d.ctaTextColour,
            d.tileBackgroundColour,
            d.tileTextColour,
            d.imageReference,
            d.hybrisId,
            formatter.format(d.eventDate),
            ValueUtils.coalesce(d.mboxName, ""),
            ValueUtils.coalesce(d.linkToScreen, ""),
            ValueUtils.coalesce(d.trackingId, ""),
            ValueUtils.coalesce(d.trackingParam, ""),
            ValueUtils.coalesce(d.webviewOptions, WebviewOptions()),
            d.embeddedView ?: false,
            d.accessibilityLabel,
            d.accessibilityHint
        )
    }
}
