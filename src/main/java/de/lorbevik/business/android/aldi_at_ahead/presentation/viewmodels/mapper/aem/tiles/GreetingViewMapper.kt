/*
 * Builds the greeting tile text from a greeting model and a user name. It picks a time-based title
 * when one applies and chooses the punctuation by country code.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import app.greeting.GreetingModel
import app.tiles.GreetingTileViewModel
import javax.inject.Inject

class GreetingViewMapper @Inject constructor() {


    fun buildGreeting(greetingModel: GreetingModel, username: String): GreetingTileViewModel {
        // Takes the title of the first greeting time whose period contains the current time. It
        // falls back to mainTitle when none matches or that title is null; if both are null, !!
        // throws NullPointerException.
        var mainTitle =
            (Stream.of(greetingModel.greetingTimes).filter(ValidPeriodFilter).findFirst().orElse(null)?.title
                ?: greetingModel.mainTitle)!!
        var subtitle = greetingModel.subtitle
        if (PriceHtmlUtils.isNotNullOrEmpty(subtitle) && !subtitle.startsWith("http")) {
            subtitle = "https://$subtitle"
        }
        // With a name, "Hello" and "Sam" give "Hello, Sam.", or "Hello, Sam!" when the country
        // code is "ch". Without a name, only "ch" appends "!".
        mainTitle = if (PriceHtmlUtils.isNotNullOrEmpty(username)) {
            mainTitle + "," + " " + username + if (!"ch"
                    .equals(CountryCode.COUNTRY_HU.get(), ignoreCase = true)
            ) "." else "!"
        } else {
            if ("ch".equals(
                    CountryCode.COUNTRY_HU.get(),
                    ignoreCase = true
                )
            ) String.format(
                "%s%s",
                mainTitle,
                "!"
            ) else mainTitle
        }
        return GreetingTileViewModel(
            mainTitle,
            subtitle,
            ValueUtils.firstNonNull(greetingModel.visible, false)
        )
    }

}
