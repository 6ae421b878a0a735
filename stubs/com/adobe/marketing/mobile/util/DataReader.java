// Stand-in for com.adobe.marketing.mobile.util.DataReader (Adobe Mobile Core, not served): typed reads
// from event data maps; the opt* forms give the fallback where the value is missing or of another type.
package com.adobe.marketing.mobile.util;

import java.util.HashMap;
import java.util.Map;

public class DataReader {
    private DataReader() {
    }

    public static <T> T getTypedObject(final Class<T> tClass, final Map<String, ?> map, final String key)
            throws DataReaderException {
        if (map == null || key == null) {
            throw new DataReaderException("Map or key is null");
        }
        Object value = map.get(key);
        if (value == null) {
            return null;
        }
        if (!tClass.isInstance(value)) {
            throw new DataReaderException("Value is not of type " + tClass.getName());
        }
        return tClass.cast(value);
    }

    public static String getString(final Map<String, ?> map, final String key) throws DataReaderException {
        return getTypedObject(String.class, map, key);
    }

    public static String optString(final Map<String, ?> map, final String key, final String fallback) {
        try {
            String value = getString(map, key);
            return value != null ? value : fallback;
        } catch (DataReaderException e) {
            return fallback;
        }
    }

    public static int optInt(final Map<String, ?> map, final String key, final int fallback) {
        try {
            Number value = getTypedObject(Number.class, map, key);
            if (value == null) {
                return fallback;
            }
            if (value.doubleValue() > Integer.MAX_VALUE || value.doubleValue() < Integer.MIN_VALUE) {
                return fallback;
            }
            return value.intValue();
        } catch (DataReaderException e) {
            return fallback;
        }
    }

    public static boolean optBoolean(final Map<String, ?> map, final String key, final boolean fallback) {
        try {
            Boolean value = getTypedObject(Boolean.class, map, key);
            return value != null ? value : fallback;
        } catch (DataReaderException e) {
            return fallback;
        }
    }

    /** The map under {@code key} when every key is a String and every value a {@code T}; else the fallback. */
    public static <T> Map<String, T> optTypedMap(final Class<T> tClass, final Map<String, ?> map, final String key,
            final Map<String, T> fallback) {
        try {
            Map<?, ?> value = getTypedObject(Map.class, map, key);
            if (value == null) {
                return fallback;
            }
            Map<String, T> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : value.entrySet()) {
                if (!(entry.getKey() instanceof String) || !tClass.isInstance(entry.getValue())) {
                    return fallback;
                }
                result.put((String) entry.getKey(), tClass.cast(entry.getValue()));
            }
            return result;
        } catch (DataReaderException e) {
            return fallback;
        }
    }

    public static Map<String, String> optStringMap(final Map<String, ?> map, final String key,
            final Map<String, String> fallback) {
        return optTypedMap(String.class, map, key, fallback);
    }
}
