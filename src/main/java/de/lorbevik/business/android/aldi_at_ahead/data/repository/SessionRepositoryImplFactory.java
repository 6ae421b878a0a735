/*
 * Creates SessionRepositoryImpl instances in two ways: get takes a data source from the provider
 * on each call, and newInstance takes one directly. Both reach the package-private constructor
 * from the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import session.SessionDataSource;

import javax.inject.Provider;

public final class SessionRepositoryImplFactory implements Provider {
  private final Provider<SessionDataSource> authServiceProvider;

  public SessionRepositoryImplFactory(Provider<SessionDataSource> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    return new SessionRepositoryImpl(authServiceProvider.get());
  }

  public static SessionRepositoryImpl newInstance(SessionDataSource authService) {
    return new SessionRepositoryImpl(authService);
  }
}
