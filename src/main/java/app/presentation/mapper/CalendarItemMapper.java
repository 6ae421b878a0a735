/*
 * Turns a dated item into a display item of day and month texts in the user's language. The
 * language is fetched from the selection use case on every call, so a change applies to the next
 * mapped item. The date is formatted with short and full day and month patterns, plus a week text
 * from the opening-hours date helper.
 */
package app.presentation.mapper;

import androidx.annotation.NonNull;

import app.dto.ProductItem;
import app.greeting.ItemModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class CalendarItemMapper extends BaseMapper<ItemModel, ProductItem> {

    @NonNull
    private LanguageSelectionUseCase useCase;

    @Inject
    public CalendarItemMapper(@NonNull LanguageSelectionUseCase useCase) {
        this.useCase = useCase;
    }

    @NonNull
    @Override
    public ProductItem map(@NonNull ItemModel item) {
        LocalDateTime date = item.getDate();
        // Selected language combined with the Swiss region
        Locale locale = Locale.forLanguageTag(useCase.execute().blockingGet() + "-"
                + "ch".toLowerCase(Locale.ROOT).toUpperCase());

        // Each formatter uses the locale built above, after blockingGet has waited on the calling
        // thread for the language; for example "fr" gives the tag "fr-CH", so day and month names
        // follow that tag.
        DateTimeFormatter shortDayFormat = DateTimeFormatter.ofPattern("EE", locale);
        // "MMM" is the short month name. "MMMM" below gives the full one.
        DateTimeFormatter shortMonthFormat = DateTimeFormatter.ofPattern("MMM", locale);

        DateTimeFormatter fullDayFormat = DateTimeFormatter.ofPattern("EEEE", locale);
        DateTimeFormatter fullMonthFormat = DateTimeFormatter.ofPattern("MMMM", locale);

        String code = item.getCode();

        String shortDayName = shortDayFormat.format(date);
        // The day of month is written as a plain number formatted with the locale, so day 5 gives
        // "5".
        String dayTitle = String.format(locale, "%d", Integer.parseInt(String.valueOf(date.getDayOfMonth())));
        String fullDayName = fullDayFormat.format(date);
        String monthTitle = fullMonthFormat.format(date);
        String monthSubTitle = shortMonthFormat.format(date);

        // The week text reads the date from the item again and uses the same locale.
        String week = OpeningHoursDateHelper.INSTANCE.formatZenneTixDate(item.getDate(), locale);
        String title = item.getTitle();

        boolean isCurrentMonth = true;

        return new ProductItem(code, shortDayName, dayTitle, fullDayName, monthTitle, monthSubTitle, isCurrentMonth, week, title);
    }
}
