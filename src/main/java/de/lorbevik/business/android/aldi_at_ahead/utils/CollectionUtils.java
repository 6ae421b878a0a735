package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * Utils to help with collections.
 *
 */
public class CollectionUtils {

    /**
     * Static helpers only, and the class is not instantiable.
     */
    private CollectionUtils() { }

    /**
     * Checks if the given collection is empty or is {@code null}.
     *
     * @param collection the {@link Collection} which will be checked.
     * @return {@code true} if the collection is empty or is {@code null}, {@code false} otherwise.
     */
    public static boolean isEmpty(@Nullable Collection<?> collection) {
        // Null is treated like an empty collection, so isNotEmpty(null) is false.
        return collection == null || collection.isEmpty();
    }

    /**
     * Checks if the given collection is not empty.
     *
     * @param collection the {@link Collection} which will be checked.
     * @return {@code true} if the collection is NOT empty, {@code false} otherwise.
     */
    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return !isEmpty(collection);
    }

}
