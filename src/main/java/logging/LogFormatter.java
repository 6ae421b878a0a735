/*
 * Builds a pipe-separated log line for a failed request from an optional error response, the
 * request URL, a status code and a date formatted as UTC. With an error response, one segment per
 * error detail is appended into the same string. Without one, a single segment of prefix, status,
 * URL and date is produced.
 */
package logging;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ErrorResponse;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper;

import java.util.Date;

public class LogFormatter {

    public static String formatLogLine(ErrorResponse errorResponse, Date currentDate, String url, int statusCode){

        // Every segment starts with this prefix, and the separator follows it, so lines read "MABE
        // | 404 | ..." with two spaces before the first pipe.
        String MABE = "MABE ";

        String formattedDate = OpeningHoursDateHelper.INSTANCE.formatUtcDateTime(currentDate);
        url = url.replace("https://","");


        StringBuilder logLine = new StringBuilder();

        if (errorResponse != null) {
            // Segments are joined with no separator or newline between them, and an empty error
            // list produces an empty string.
            for (ErrorResponse.ErrorDetail error : errorResponse.getErrors()) {
                appendEntry(statusCode, formattedDate, url, " | ", MABE, logLine, error);
            }
        } else {
            // For status 404 and no error response, this gives "MABE  | 404 | <url> | <date>".
            logLine.append(MABE);
            logLine.append(" | ");
            logLine.append(statusCode);
            logLine.append(" | ");
            logLine.append(url);
            logLine.append(" | ");
            logLine.append(formattedDate);
        }

        return logLine.toString();
    }

    // Entries with an error code log code and status; typed entries log the type without the status.
    private static void appendEntry(int statusCode, String formattedDate, String url, String separator, String MABE, StringBuilder logLine, ErrorResponse.ErrorDetail error) {
        // The checks run in order, so a detail that has both a code and a type logs the code. A
        // null message is appended as the text "null".
        if (error.getErrorCode() != null) {
            logLine.append(MABE);
            logLine.append(separator);
            logLine.append(statusCode);
            logLine.append(separator);
            logLine.append(error.getErrorCode());
            logLine.append(separator);
            logLine.append(error.getMessage());
            logLine.append(separator);
            logLine.append(url);
            logLine.append(separator);
            logLine.append(formattedDate);
        } else if (error.getType() != null) {
            logLine.append(MABE);
            logLine.append(separator);
            logLine.append(error.getType());
            logLine.append(separator);
            logLine.append(error.getMessage());
            logLine.append(separator);
            logLine.append(url);
            logLine.append(separator);
            logLine.append(formattedDate);
        } else {
            logLine.append(MABE);
            logLine.append(separator);
            logLine.append(statusCode);
            logLine.append(separator);
            logLine.append(error.getMessage());
            logLine.append(separator);
            logLine.append(url);
            logLine.append(separator);
            logLine.append(formattedDate);
        }
    }
}
