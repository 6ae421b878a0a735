/*
 * Builds a file-system loop exception carrying the given message and returns it without throwing.
 */
package app.util;

import java.nio.file.FileSystemLoopException;

public final class LoopExceptionFactory {

    public static FileSystemLoopException create(final String message) {
        return new FileSystemLoopException(message);
    }
}
