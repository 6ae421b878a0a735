/*
 * Converts a greeting time window into a GreetingItem by parsing its start and end time strings
 * with OpeningHoursDateHelper.parseLocalTime and passing the greeting text through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import app.data.response.GreetingTime;
import app.greeting.GreetingItem;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper;

import javax.inject.Inject;

public class TextFormatMapper extends BaseDataMapper<GreetingTime, GreetingItem> {

    @Inject
    public TextFormatMapper() {
    }

    @NonNull
    @Override
    public GreetingItem map(@NonNull GreetingTime greetingResponse) {
        // Constructor order is start time, end time, greeting; no fallback or check is applied
        // here before parsing.
        return new GreetingItem(
            OpeningHoursDateHelper.INSTANCE.parseLocalTime(greetingResponse.getStartTime()),
            OpeningHoursDateHelper.INSTANCE.parseLocalTime(greetingResponse.getEndTime()),
            greetingResponse.getGreeting());
    }
}
