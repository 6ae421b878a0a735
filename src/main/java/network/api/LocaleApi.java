/*
 * Fetches locale data as a StatusResponse, emitted once by a Single.
 */
package network.api;

import app.model4.StatusResponse;
import io.reactivex.Single;

public interface LocaleApi {
    Single<StatusResponse> getLocale();
}
