/*
 * Answers whether the device has a connected active network by asking the system connectivity
 * service. A missing service or no active network counts as offline.
 */
package com.melretro.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a network connection. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network can be active yet still connecting, so isConnected is checked as well as the
        // null case.
        return info != null && info.isConnected();
    }
}
