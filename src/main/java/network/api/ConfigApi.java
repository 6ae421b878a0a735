/*
 * Fetches session configuration as SessionData, delivered once through an RxJava Single.
 */
package network.api;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import session.model.SessionData;

public interface ConfigApi {
    @NonNull
    Single<SessionData> getConfig();

}
