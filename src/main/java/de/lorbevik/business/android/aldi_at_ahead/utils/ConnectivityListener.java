package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * A listener to notify when the device's internet connection is gained or lost
 */
public interface ConnectivityListener {

    /**
     * Called every time the internet connectivity changes.
     *
     * @param connected Indicates whether the internet is available
     */
    void onConnectivityChanged(boolean connected);

}
