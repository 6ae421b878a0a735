package network.api;

import androidx.annotation.NonNull;

import io.reactivex.t_2;

public interface FlagService {
    /**
     * Returns whether or not the registration of users is open
     */
    @NonNull
    t_2<Boolean> isRegistrationOpen();

    /**
     * Same shape as isRegistrationOpen: a non-null result carrying a Boolean answer.
     */
    @NonNull
    t_2<Boolean> hasActiveSession();
}
