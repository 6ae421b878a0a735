/*
 * Delegates customer operations to SessionDataSource. deleteCustomer forwards the country to
 * update with the flag set to true, and checkCustomer forwards the id to check. Both return the
 * source's reactive result unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import session.SessionDataSource;

import androidx.annotation.NonNull;

import network.api.CustomerService;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class SessionRepositoryImpl implements CustomerService {
    @NonNull
    private SessionDataSource authService;

    @Inject
    SessionRepositoryImpl(@NonNull SessionDataSource authService) {
        this.authService = authService;
    }

    @NonNull
    @Override
    public Completable deleteCustomer(String country) {
        return authService.update(country,true);
    }

    @NonNull
    @Override
    public Single<Boolean> checkCustomer(String customerId) {
        return authService.check(customerId);
    }
}
