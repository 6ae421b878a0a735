package com.melretro.app;

import android.app.Application;

/**
 * Holds the {@link AppComponent} that injects the com.melretro screens and services. The
 * application starts it once in onCreate, before any of them runs.
 */
public final class AppInjector {

    private static AppComponent component;

    private AppInjector() {
    }

    public static void init(Application application) {
        component = DaggerAppComponent.builder().appModule(new AppModule(application)).build();
    }

    public static AppComponent getComponent() {
        return component;
    }
}
