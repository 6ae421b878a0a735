package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;

import java.util.regex.Pattern;

public class DrawableUtils {

    /**
     * A StateListDrawable uses the first state that matches, so the pressed entry must precede the
     * empty catch-all set.
     */
    public static StateListDrawable createPressedSelector(int color) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        // Add pressed state with custom color also sets the radius
        stateListDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                createRoundedBackground(color, true)
        );

        // Add normal state with same shape
        stateListDrawable.addState(
                new int[]{},
                createRoundedBackground(color, false)
        );

        return stateListDrawable;
    }

    /**
     * Pressed uses alpha 200 of 255 (about 78% opacity). The radius of 70 is in pixels, not dp.
     */
    public static GradientDrawable createRoundedBackground(int color, boolean isPressed) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // Add alpha (opacity) - using a value between 0 (transparent) and 255 (opaque)
        gradientDrawable.setAlpha(isPressed ? 200 : 255);
        // Set corner radius (same for all corners)
        gradientDrawable.setCornerRadius(70);
        return gradientDrawable;
    }

    /**
     * Null or empty input returns false before the regex runs. Three- and four-digit forms such as
     * "#FFF" do not match, as Color.parseColor refuses them.
     */
    public static boolean isValidHexColor(String color) {
        if (PriceHtmlUtils.isNullOrEmpty(color)) {
            return false;
        }
        // Pattern for hex colors: starts with #, followed by 6 or 8 hex digits
        String pattern = "^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6})$";
        return Pattern.compile(pattern).matcher(color).matches();
    }

    public static GradientDrawable createTopRightCornerDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);

        // Radii are pixels, ordered top-left, top-right, bottom-right, bottom-left, each as x then
        // y. Only the top-right corner is rounded.
        float cornerRadius = 4f;
        float[] radii = new float[8]; // 4 corners, 2 values each (X and Y radius)

        radii[0] = 0;
        radii[1] = 0;
        radii[2] = cornerRadius;
        radii[3] = cornerRadius;
        radii[4] = 0;  // bottom-right
        radii[5] = 0;
        radii[6] = 0;
        radii[7] = 0;  // bottom-left

        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static GradientDrawable createBottomRoundedDrawable(int backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        // Round only the bottom corners
        float radius = 10f;
        float[] radii = new float[8];
        // Top corners - no radius
        radii[0] = 0;
        radii[1] = 0;
        radii[2] = 0;
        radii[3] = 0;
        // Bottom corners - with radius
        radii[4] = radius;
        radii[5] = radius;
        radii[6] = radius;
        radii[7] = radius;
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static GradientDrawable createBottomRightCornerDrawable(int backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);

        // Only the bottom-right corner gets the 4 px radius.
        float radius = 4f;
        float[] radii = new float[8];

        radii[0] = 0;  // top-left
        radii[1] = 0;
        radii[2] = 0;  // top-right
        radii[3] = 0;

        radii[4] = radius; // bottom-right
        radii[5] = radius;

        radii[6] = 0; // bottom-left
        radii[7] = 0;

        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static void setTextColorSafe(@NonNull TextView textView,
                                        String colorString,
                                        @ColorInt int fallbackColor) {
        // Null or non-matching strings use fallbackColor without calling Color.parseColor.
        if (isValidHexColor(colorString)) {
            textView.setTextColor(Color.parseColor(colorString));
        } else {
            textView.setTextColor(fallbackColor);
        }
    }
}
