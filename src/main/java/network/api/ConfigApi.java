package network.api;

import androidx.annotation.NonNull;

import io.reactivex.t_2;
import session.model.SessionData;

/**
 * Single read of the configuration, returned as SessionData and declared non-null.
 */
public interface ConfigApi {
    @NonNull
    t_2<SessionData> getConfig();

}
