/*
 * Sends an ErrorResponse report; the Completable signals only success or failure, with no payload.
 */
package network.api;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorResponse;
import io.reactivex.Completable;

public interface ErrorReportApi {
    @NonNull
    Completable errorRequest(@NonNull ErrorResponse errorResponse);
}
