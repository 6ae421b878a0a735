package network.api;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;
import io.reactivex.Completable;

/**
 * Registration call. Both the parameter and the returned Completable are declared non-null.
 */
public interface UserRegistrationApi {
    /**
     * Creates a new user.
     *
     * @param createUserParameter the user which will be created.
     * @return Completable representing the request.
     */
    @NonNull
    Completable createUser(@NonNull CreateUserParameter createUserParameter);
}
