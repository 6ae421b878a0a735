/*
 * Static date helpers that parse "dd.MM.yyyy HH:mm:ss" strings with the device's default locale
 * and time zone, plus a reader that loads a mock JSON asset into one string. A null or unparseable
 * date makes both checks return false instead of throwing. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between threads.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Class to deal with all dates function
 */

public class DateUtils {

    /**
     * Private Constructor
     */
    private DateUtils() {

    }

    /**
     * Returns true only when the parsed date lies strictly after the current moment. Null input
     * returns false at once, and a parse failure is logged and also gives false.
     */
    public static boolean isAfterNow(String expiryDate) {
        Calendar cal1, cal2;
        boolean isExpired = false;
        if (expiryDate == null) {
            return isExpired;
        }
        try {
            cal1 = Calendar.getInstance();
            cal2 = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            cal1.setTime(sdf.parse(expiryDate));
            isExpired = cal1.after(cal2);
        } catch (ParseException e) {
            Timber.e(e);
        }

        if (isExpired) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when serverDate is strictly later than expiryDate plus one hour. With expiry 10:00:00,
     * a server time of 11:00:01 gives true and 11:00:00 gives false. A null or unparseable string
     * on either side yields false.
     */
    public static boolean isExpiredAfterOneHour(String expiryDate, String serverDate) {
        Calendar cal1, cal2;
        boolean isExpireOneHour = false;
        if (expiryDate != null && serverDate != null) {
            try {
                cal1 = Calendar.getInstance();
                cal2 = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                cal1.setTime(sdf.parse(expiryDate));
                cal1.add(Calendar.HOUR_OF_DAY, 1);
                cal2.setTime(sdf.parse(serverDate));
                isExpireOneHour = cal2.after(cal1);
            } catch (ParseException e) {
                isExpireOneHour = false;
            }
        }
        return isExpireOneHour;
    }

    public static String readMockJson(@NonNull AssetManager assetManager, @NonNull String filename) {

        StringBuilder buf = new StringBuilder();
        // Lines are appended without their line breaks, so the file comes back as one line. On
        // IOException the error is logged and whatever was read so far, possibly empty, is
        // returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open("shared_repo/mock_json/" + filename)))) {

            String strLine;
            while ((strLine = reader.readLine()) != null) {
                buf.append(strLine);
            }
        } catch (IOException e) {
            Timber.d(e);
        }
        return buf.toString();
    }
}
