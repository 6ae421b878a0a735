package com.melretro.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RetrofitProvider;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/** Provides the application-wide objects that the com.melretro screens and services inject. */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    /** The store finder of this app's back end, where the store search looks up the stores near a place. */
    @Provides
    @Singleton
    StoreListDataSource provideStoreListDataSource(Gson gson) {
        return RetrofitProvider.provideRetrofit(new OkHttpClient(), gson).create(StoreListDataSource.class);
    }
}
