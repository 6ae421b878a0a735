/*
 * Appends log lines to a file, deletes the file once it grows past a size limit, and reads the
 * whole file back as one string. The path passed to the constructor is what both writeLog and the
 * static readLog use.
 */
package logging;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;

import timber.log.Timber;

public class FileLogger {

    /**
     * Because this field is static, each new FileLogger replaces the path for every instance and
     * for readLog.
     */
    static String logFilePath;

    public FileLogger(String logFilePath) {
        this.logFilePath = logFilePath;
    }

    private static boolean isFileLarge(@NonNull String logFilePath) {

        boolean result = false;
        try {
            // The limit is 100 bytes. File.length returns 0 for a missing file, so a missing file
            // counts as small.
            result = new File(logFilePath).length() > 100;
        } catch (Exception e) {
            Timber.e(e);
        }
        return result;
    }

    public static String readLog() {
        StringBuilder content = new StringBuilder();

        // Lines are rejoined with "\n", including a trailing one, whatever line endings the file
        // had. Any read failure returns an empty string rather than partial content.
        try (FileInputStream fis = new FileInputStream(logFilePath); BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
        } catch (IOException e) {
            Timber.e(e);
            return "";
        }

        return content.toString();
    }

    // Level 256 appends the line; level 512 deletes the file once it exceeds 100 bytes.
    public void writeLog(int logLevel, String log) {
        // With no path set, both writing and deleting are skipped without any error.
        if (logFilePath != null) {
            File logFile = new File(logFilePath);
            // Any level other than 256 or 512 does nothing.
            if (256 == logLevel) {
                try (Writer fileWriter = new FileWriter(logFile, true)) {
                    fileWriter.append(log).append("\n");
                    fileWriter.flush();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            if (512 == logLevel) {
                if (isFileLarge(logFilePath)) {
                    // The whole file is removed, not trimmed. The next level-256 write opens it in
                    // append mode, which creates it again.
                    logFile.delete();
                }
            }
        }
    }
}
