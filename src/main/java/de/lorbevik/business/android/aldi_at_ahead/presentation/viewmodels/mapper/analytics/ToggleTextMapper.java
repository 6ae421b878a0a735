/*
 * Pulls the "toggle_text" entry out of an analytics value map; the injectable constructor lets the
 * dependency graph create it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.Map;

import javax.inject.Inject;

public class ToggleTextMapper extends BaseMapper<Map<String, String>, String> {

    @Inject
    ToggleTextMapper() {
    }

    @Override
    @NonNull
    public String map(@NonNull Map<String, String> analyticsValues) {
        // Map.get returns null when the map has no "toggle_text" key.
        return analyticsValues.get("toggle_text");
    }
}
