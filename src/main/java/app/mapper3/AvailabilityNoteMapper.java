/*
 * Picks five fixed localisation keys out of a string map and packs their values into a
 * StringBundle.
 */
package app.mapper3;

import androidx.annotation.NonNull;

import app.fentevex.model.StringBundle;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.Map;

import javax.inject.Inject;

public class AvailabilityNoteMapper extends BaseMapper<Map<String, String>, StringBundle> {

    @Inject
    public AvailabilityNoteMapper() {
    }

    @Override
    @NonNull
    public StringBundle map(@NonNull Map<String, String> stringStringMap) {
        // Map.get gives null for any missing key, and that null goes into the bundle unchanged;
        // the key order follows the constructor's parameter order.
        return new StringBundle(
        stringStringMap.get("preiskick_availability_note"),
        stringStringMap.get("preiskick_availability_note_more_info_button"),
        stringStringMap.get("information_title"),
        stringStringMap.get("preiskick_availability_note_more_info_text"),
        stringStringMap.get("preiskick_availability_note_more_info_title"));
    }
}
