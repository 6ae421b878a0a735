package com.melretro.app.scan;

import android.util.Patterns;
import android.webkit.URLUtil;

/** Checks the text of a scanned code as a web link and makes it absolute. */
final class LinkHelper {

    private LinkHelper() {
    }

    static boolean isValid(String link) {
        return Patterns.WEB_URL.matcher(link).matches();
    }

    static boolean isAbsolute(String link) {
        return URLUtil.isNetworkUrl(link);
    }

    static String toAbsolute(String link) {
        return URLUtil.guessUrl(link);
    }
}
