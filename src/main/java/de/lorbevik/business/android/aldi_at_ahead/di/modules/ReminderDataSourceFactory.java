/*
 * Supplies a ReminderDataSource by handing the provided Retrofit to
 * DataSourceProvidersModule.provideReminderDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReminderDataSourceFactory implements Provider<ReminderDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ReminderDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public ReminderDataSource get() {
    // Retrofit is resolved again and the module method rerun on every call.
    return provideReminderDataSource(retrofitProvider.get());
  }

  public static ReminderDataSource provideReminderDataSource(Retrofit retrofit) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideReminderDataSource(retrofit));
  }
}
