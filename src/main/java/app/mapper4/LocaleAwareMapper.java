/*
 * Maps week-day opening models to opening-time view models. Each day name is formatted with a
 * locale built from the currently selected language and a fixed country. The open and close times
 * are joined into one description. The closed flag and the day name are passed through unchanged.
 * Each map call blocks until the language use case emits.
 */
package app.mapper4;

import models.WeekDayModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import app.store.StoreDayOpeningTimeViewModel;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class LocaleAwareMapper extends BaseMapper<WeekDayModel, StoreDayOpeningTimeViewModel> {

    @NonNull private final LanguageSelectionUseCase useCase;

    @Inject
    public LocaleAwareMapper(@NonNull LanguageSelectionUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * Builds "open - close". A null side is left empty, so if both are null the result is " - ".
     */
    private String joinDescription(@Nullable String open, @Nullable String close) {
        StringBuilder sb = new StringBuilder();
        if (open != null) sb.append(open);
        sb.append(" - ");
        if (close != null) sb.append(close);
        return sb.toString();
    }

    @NonNull
    @Override
    public List<StoreDayOpeningTimeViewModel> mapList(@Nullable List<WeekDayModel> days) {
        return super.mapList(days);
    }

    @NonNull
    @Override
    public StoreDayOpeningTimeViewModel map(@NonNull WeekDayModel day) {

        /* ---- Locale bauen ---- */
        String lang = useCase.execute().blockingGet();
        // Lower-casing and then upper-casing gives "CH", so a language of "de" yields the tag
        // "de-CH".
        String country = "ch".toLowerCase(Locale.ROOT).toUpperCase();
        Locale storeLocale =
                Locale.forLanguageTag(lang + "-" + country);
        /* ---- Wochentag lokalisiert formatieren ---- */
        String localisedDay =
                OpeningHoursDateHelper.INSTANCE.formatWeekDay(day, storeLocale);


        return new StoreDayOpeningTimeViewModel(
                day.getWeekDay(),
                joinDescription(day.getFormattedOpeningTime(),
                        day.getFormattedClosingTime()),
                day.getClosedFlag(),
                day.getName(),
                localisedDay);
    }
}
