/*
 * Checks whether the active network can reach the internet, and answers false when the
 * connectivity service or the network's capabilities are unavailable.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Queries about the device's platform state.
 */
public final class MobilePlatform {

    private MobilePlatform() {
    }

    /**
     * True when the active network can reach the internet.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // When there is no active network, the capabilities lookup yields null, and the check
        // below then reports false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
