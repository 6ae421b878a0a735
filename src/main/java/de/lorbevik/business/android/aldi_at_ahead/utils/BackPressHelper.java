package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Routes an activity's back presses to its BackPressListener.
 */
public final class BackPressHelper {

    private BackPressHelper() {
    }

    /**
     * The callback is tied to the activity's lifecycle, so it goes away with the activity.
     */
    public static void attachBackHandler(ComponentActivity activity, BackPressListener listener) {
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                listener.handleBackPress();
            }
        });
    }
}
