/*
 * Maps default filter data into the highlighted event tile on the home screen. map first resolves
 * a locale from the selected language, blocking on LanguageSelectionUseCase. It then builds a date
 * formatter from that locale and the country code. Finally it passes the formatted date together
 * with the raw fields and CalendarItemMapper's mapping of the calendar list.
 */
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


    override fun map(model: DefaultFilters): HomeHighlightedTileViewModel {
        // The region part is always "CH", because "ch".uppercase(Locale.ROOT) yields it; a
        // selected language of "de" therefore gives the tag "de-CH".
        val locale = retrieveSelectedLanguageUseCase.execute().blockingGet().run { Locale.forLanguageTag("$this-${"ch".uppercase(Locale.ROOT)}") }
        // When CountryCode.COUNTRY_HU.get() equals "ch" ignoring case, the month comes first ("MMM
        // d EEE"); otherwise the weekday comes first ("EEE d MMM"). Names are spelled in the
        // locale built above. The later format call throws if model.date lacks a month,
        // day-of-month or day-of-week field.
        val formatter = DateTimeFormatter.ofPattern(if("ch".equals(CountryCode.COUNTRY_HU.get(),ignoreCase = true)) "MMM d EEE" else "EEE d MMM", locale)

        // date and fileReference are each passed twice, raw and processed.
        return HomeHighlightedTileViewModel(
            model.highlightedTheme,
            model.ctaButtonText,
            model.categoryId,
            model.date,
            model.fileReference,
            calendarViewMapper.mapList(model.calendar),
            model.ctaTextColor, model.ctaBackgroundColor,
            model.themeTextColor,
            model.themeBackgroundColor,
            model.dateTextColor,
            model.dateBackgroundColor,
            formatter.format(model.date),
            ValueUtils.firstNonNull(model.trackingID, ""),
            ValueUtils.firstNonNull(model.fileReference, ""),
            ValueUtils.firstNonNull(model.linkToScreen, ""),
            ValueUtils.firstNonNull(model.linkPath, ""),
            ValueUtils.firstNonNull(model.webviewOptions, WebviewOptions()),
            model.showFentevexComponent,
            model.accessibilityLabel,
            model.accessibilityHint
        )
    }
}
