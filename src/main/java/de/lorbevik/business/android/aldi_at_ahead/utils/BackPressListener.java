package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * Receives the system back press of a screen that BackPressHelper attached.
 */
public interface BackPressListener {
    void handleBackPress();
}
