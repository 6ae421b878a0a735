/*
 * Delegates user creation to CreateUserApiService under UserRegistrationApi: the parameter object
 * is passed unchanged and the service's Completable is returned as is, so its timing and errors
 * come from the service.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;

import network.api.UserRegistrationApi;

import io.reactivex.Completable;

import javax.inject.Inject;

public class UserRepository implements UserRegistrationApi {

    @NonNull
    private final CreateUserApiService createUserApiService;

    @Inject
    public UserRepository(@NonNull CreateUserApiService createUserApiService) {
        this.createUserApiService = createUserApiService;
    }

    @NonNull
    @Override
    public Completable createUser(@NonNull CreateUserParameter createUserParameter) {
        return createUserApiService.createUser(createUserParameter);
    }
}
