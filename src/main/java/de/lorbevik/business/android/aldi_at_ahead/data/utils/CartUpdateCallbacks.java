/*
 * Cart update UI callbacks, each with an empty default, so implementers override only the events
 * they need.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface CartUpdateCallbacks {

    default void onRefreshing(boolean isRefreshing) {

    }

    default void onCleared() {

    }

    default void onStarted() {

    }

    default void onVisibilityChanged(boolean visibile) {

    }

    default void onEnabledChanged(boolean enabled) {

    }

}
