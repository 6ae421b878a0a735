package adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

/**
 * Accessibility attributes of the layouts: whether the view takes accessibility focus, the class
 * name announced for it (a ViewUtils.ButtonType value), a content description, and whether it is a
 * heading. Unset attributes arrive as null or false and leave the view's defaults.
 */
public class BindingAdapters {

    @BindingAdapter(value = {"accessibilityFocusable", "accessibilityClassName",
            "accessibilityDescription", "accessibilityHeading"}, requireAll = false)
    public static void setupAccessibility(View view, @Nullable Boolean focusable,
            @Nullable String className, @Nullable String description, boolean heading) {
        ViewCompat.setAccessibilityDelegate(view,
                new ViewUtils.FocusableDelegate(focusable, className, description, view));
        ViewCompat.setAccessibilityHeading(view, heading);
    }

    public static void setupAccessibility(View view, @Nullable Boolean focusable,
            @Nullable String className, @Nullable String description) {
        setupAccessibility(view, focusable, className, description, false);
    }
}
