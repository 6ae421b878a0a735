package network.api;

import app.model4.StatusResponse;
import io.reactivex.t_2;

/**
 * Reads the locale, returned as a StatusResponse. There are no nullness marks here.
 */
public interface LocaleApi {
    t_2<StatusResponse> getLocale();
}
