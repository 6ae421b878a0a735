/*
 * Turns a failed HTTP response into an error value. fromResponse decodes the body with Retrofit's
 * converter for ErrorResponse when the body is JSON, logs a formatted line through
 * MessageDispatcher, and returns an AldiException that carries the status code plus one ErrorItem
 * per error detail. The result is returned, not thrown. When decoding or dispatching fails,
 * fromResponse returns a plain Throwable instead. ErrorItem is the serializable per-error record
 * that mapError builds.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ErrorResponse;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import logging.LogFormatter;
import logging.MessageDispatcher;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The Aldi exception is used to hold error data from the backend.
 *
 */
public class AldiException extends RuntimeException {

    /**
     * The HTTP status code of the response. No message is handed to RuntimeException, so callers
     * read the failure through this code and the errors list.
     */
    private final int code;
    private final List<de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException.ErrorItem> errors;
    private static String ERROR_MESSAGE_KEY = "errormessage";
    private static String JSON_SUBTYPE = "json";

    public AldiException(final int code, @NonNull final List<de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException.ErrorItem> errors) {
        this.errors = errors;
        this.code = code;
    }

    public static Throwable fromResponse(final Retrofit retrofit,
                                         final int statusCode,
                                         final @NonNull ResponseBody body,
                                         Date requestDate,
                                         String url) {
        Converter<ResponseBody, ErrorResponse> converter = retrofit
                .responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        try {
            ErrorResponse errorResponse = null;
            // Only a content type whose subtype is exactly json is decoded, e.g. application/json.
            // With no content type, or with any other subtype, errorResponse stays null and the
            // result carries an empty error list.
            if (body.contentType() != null && body.contentType().subtype().equals(JSON_SUBTYPE)) {
                errorResponse = converter.convert(body);
            }
            // The log line is built even when nothing was decoded, so LogFormatter receives a null
            // errorResponse in that case.
            String logMessage = LogFormatter.formatLogLine(errorResponse, requestDate, url, statusCode);
            try {
                // requests whose URL contains the error message key are not dispatched
                if (!url.contains(ERROR_MESSAGE_KEY)) {
                    MessageDispatcher.getInstance().dispatchMessage(logMessage);
                }
            } catch (Exception e) {
                // A failure while dispatching replaces the whole result. The caller gets this
                // plain Throwable and no AldiException, even if the body was decoded.
                return new Throwable("Error parsing event error");
            }
            // A null response, or details that CollectionUtils.isEmpty reports as empty, give an
            // AldiException with an empty list. Otherwise each detail becomes one ErrorItem in the
            // same order, e.g. two details on a 400 give two items.
            return new de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException(statusCode, Stream.of(errorResponse == null || CollectionUtils.isEmpty(errorResponse.getErrors()) ?
                    Collections.<ErrorResponse.ErrorDetail>emptyList() :
                    errorResponse.getErrors())
                    .map(error -> mapError(statusCode, error))
                    .toList());
        } catch (IOException e) {
            // Reached when the converter throws IOException while reading or parsing the body.
            return new Throwable("Error parsing body error");
        }

    }

    /**
     * The item's code is chosen by ValueUtils.firstNonNull from the detail's own code and the HTTP
     * status. The other arguments are positional: type fills source, internalCode fills type,
     * reason fills title, subject fills detail, subjectType fills link and errorCode fills image.
     */
    private static de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException.ErrorItem mapError(final int statusCode,
                                                                                                          final ErrorResponse.ErrorDetail error) {
        return new de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException.ErrorItem(ValueUtils.firstNonNull(error.getCode(), statusCode),
                error.getMessage(),
                error.getType(),
                error.getInternalCode(),
                error.getReason(),
                error.getSubject(),
                error.getSubjectType(),
                error.getErrorCode());
    }

    public int getCode() {
        return this.code;
    }

    public List<de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException.ErrorItem> getErrors() {
        return this.errors;
    }

    /**
     * Holds one backend error. Its values are set once by the constructor, and only code, message,
     * title, detail and source have getters.
     */
    public static class ErrorItem implements Serializable {
        private int code;
        private String message;
        private String source;
        private String type;
        private String title;
        private String detail;
        private String link;
        private String image;

        public ErrorItem(final int code,
                         final String message,
                         final String source,
                         final String type,
                         final String title,
                         final String detail,
                         final String link,
                         final String image) {
            this.code = code;
            this.message = message;
            this.source = source;
            this.type = type;
            this.title = title;
            this.detail = detail;
            this.link = link;
            this.image = image;
        }

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDetail() {
            return this.detail;
        }

        public String getSource() {
            return this.source;
        }
    }

}
