package network.api;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface FlagService {
    /**
     * Returns whether or not the registration of users is open
     */
    @NonNull
    Single<Boolean> isRegistrationOpen();

    /**
     * Same shape as isRegistrationOpen: a non-null result carrying a Boolean answer.
     */
    @NonNull
    Single<Boolean> hasActiveSession();
}
