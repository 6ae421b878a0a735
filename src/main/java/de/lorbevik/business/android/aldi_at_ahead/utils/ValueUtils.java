package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.List;
import java.util.Objects;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public class ValueUtils {

    private ValueUtils() {}

    /**
     * Returns the primary value if it is non-null, otherwise the secondary value.
     *
     * @param primary   primary value to return
     * @param secondary secondary value to return
     * @param <T>       value type
     * @return primary if non-null, otherwise secondary
     */
    public static <T> T firstNonNull(T primary, T secondary) {
        return primary != null ? primary : secondary;
    }

    /** Same as firstNonNull; the name the catalog mappers use. */
    public static <T> T defaultIfNull(T value, T defaultValue) {
        return firstNonNull(value, defaultValue);
    }

    @NonNull
    public static <T> T getExtraOrDefault(@Nullable Bundle bundle, @NonNull String key, @NonNull T defaultValue) {
        // Falls back to defaultValue when the bundle is null, the read throws, or a String key is
        // missing.
        return firstNonNull(getExtraOrNull(bundle, key, defaultValue), defaultValue);
    }

    @Nullable
    public static <T> T getExtraOrNull(@Nullable Bundle bundle, @NonNull String key, @NonNull T defaultValue) {
        // The runtime type of defaultValue selects the Bundle getter. Boolean and int getters
        // return false and 0 for missing keys, so for those types a non-null bundle never yields
        // the default. Other types return defaultValue without reading the bundle, and any
        // exception yields null.
        try {
            if (defaultValue instanceof String) {
                return (T) (bundle != null ? bundle.getString(key) : null);
            } else if (defaultValue instanceof Boolean) {
                return (T) (bundle != null ? Boolean.valueOf(bundle.getBoolean(key)) : null);
            } else if (defaultValue instanceof Integer) {
                return (T) (bundle != null ? Integer.valueOf(bundle.getInt(key)) : null);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts dp -> pixels
     *
     * @param valueInDP value in dp
     * @return value in pixels
     */
    private static int dpToPx(int valueInDP) {
        // Uses system display metrics and truncates toward zero. Example: 24 dp at density 2.0
        // gives 48 px.
        return (int) (valueInDP * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Converts px -> dp, subtracts 50, halves the result and converts it back to px
     *
     * @param valueInPx value in pixels
     * @return half of the value minus 50 dp, in pixels
     */
    public static int pxToDpPadded(int valueInPx) {
        // Example at density 2.0: 300 px gives 150 dp, then (150 - 50) / 2 = 50 dp, which is 100
        // px. Inputs below 50 dp give a negative result.
        return dpToPx((pxToDp(valueInPx)-50)/2);
    }

    /**
     * Converts px -> dp
     *
     * @param valueInPx value in pixels
     * @return value in dp
     */
    private static int pxToDp(int valueInPx) {
        // Truncates. Example: 301 px at density 2.0 gives 150 dp.
        return (int) (valueInPx / Resources.getSystem().getDisplayMetrics().density);
    }

    public static <T> T requireNonNullValue(T obj) {
        // Throws NullPointerException for null; otherwise returns the same reference.
        return (T) Objects.requireNonNull(obj);
    }

    /**
     * Maps the given value, or returns null if the value is null.
     */
    public static <T, U> T mapOrNull(BaseDataMapper<U, T> mapper, U value) {
        return mapOrDefault(mapper, value, null);
    }

    /** Same as mapOrNull; the name the catalog mappers use. */
    public static <T, U> T mapWith(BaseMapper<U, T> mapper, U value) {
        return mapOrNull(mapper, value);
    }

    /**
     * Maps the given value, or returns the default value if the value is null.
     */
    public static <T, U> T mapOrDefault(BaseDataMapper<U, T> mapper, U value, T defaultValue) {
        // The mapper is never called for a null value.
        return value != null ? mapper.map(value) : defaultValue;
    }

    /**
     * Maps the given value, or returns null if the value is null.
     */
    public static <T, U> T mapOrNull(BaseMapper<U, T> mapper, U value) {
        return mapOrDefault(mapper, value, null);
    }

    /**
     * Maps the given value, or returns the default value if the value is null.
     */
    public static <T, U> T mapOrDefault(BaseMapper<U, T> mapper, U value, T defaultValue) {
        // The mapper is never called for a null value; defaultValue is returned as given.
        return value != null ? mapper.map(value) : defaultValue;
    }

    /**
     * Maps the given list, or returns the default value if null.
     */
    public static <T, U> List<T> mapListOrDefault(BaseDataMapper<U, T> mapper, List<U> value, List<T> defaultValue) {
        // Only a null list gives the default; an empty list still goes to mapList.
        return value != null ? mapper.mapList(value) : defaultValue;
    }

    /**
     * Double.parseDouble trims surrounding whitespace. A null value throws NullPointerException,
     * which this catch does not handle.
     */
    public static double parseDoubleOrDefault(String value, double defaultValue) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Null, blank, padded, decimal or out-of-int-range strings all return defaultValue.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
