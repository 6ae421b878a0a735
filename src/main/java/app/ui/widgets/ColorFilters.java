/*
 * Static factory that wraps the BlendModeColorFilter constructor, an Android class available only
 * from API level 29.
 */
package app.ui.widgets;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class ColorFilters {
    public static BlendModeColorFilter create(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
