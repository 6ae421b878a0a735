/*
 * Turns a dated entry into a view model with day-of-month, short month and short weekday texts,
 * all formatted for the user's selected language.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import org.threeten.bp.format.DateTimeFormatter
import zennetix.ZenneTixDateModel
import app.fentevex.model.FenteVexDateViewModel
import java.util.Locale
import javax.inject.Inject

class FenteVexDateViewMapper @Inject constructor(
    private val retrieveSelectedLanguageUseCase: LanguageSelectionUseCase
) : BaseMapper<ZenneTixDateModel, FenteVexDateViewModel>() {

    override fun map(model: ZenneTixDateModel): FenteVexDateViewModel {

        // Blocks until the selected language arrives, and this lookup is repeated for every mapped
        // item.
        val selectedLanguage = retrieveSelectedLanguageUseCase.execute().blockingGet()
        // The locale tag is the selected language plus the region CH; for example, "de" gives
        // de-CH.
        val locale = Locale.forLanguageTag("$selectedLanguage-${"ch".lowercase().uppercase(Locale.getDefault())}")

        val date: org.threeten.bp.LocalDateTime? = model.date
        // The pattern EE gives the short weekday name and MMM the short month name, both in that
        // locale.
        val dayFormat = DateTimeFormatter.ofPattern("EE", locale)
        val monthFormat = DateTimeFormatter.ofPattern("MMM", locale)

        val day = String.format(locale, "%d", Integer.parseInt((date?.dayOfMonth).toString()))
        val month = monthFormat.format(date)
        val dayOfWeek = dayFormat.format(date)

        return FenteVexDateViewModel(model.id, model.name, date, model.subcategories, day, month, dayOfWeek)
    }
}
