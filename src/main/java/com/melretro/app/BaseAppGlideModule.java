/*
 * Builds the HTTP client used for image loading: a logging interceptor always, plus the
 * configurator's interceptor when it is enabled for the context, handed to OkHttpUrlLoader.Factory
 * so image URL loads go through that client. The other callback gives the builder a named disk
 * cache.
 */
package com.melretro.app;

import android.content.Context;

import c.a.a.d.a_2;

import com.melretro.app.network.interceptor.LoggingInterceptor;
import com.melretro.app.utils.OkHttpConfigurator;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import h.K;

import java.io.InputStream;

import javax.inject.Inject;

public final class BaseAppGlideModule extends a_2 {

    @Inject
    OkHttpConfigurator okHttpConfigurator;

    public BaseAppGlideModule() {
        super();
        // Injection runs in the constructor, so okHttpConfigurator is already set before either
        // callback reads it.
        AppInjector.getComponent().inject(this);
    }

    @Override
    public void a(Context context, c.a.a.e_2 glide, c.a.a.l_2 registry) {
        super.a(context, glide, registry);
        K.a_2 clientBuilder = new K.a_2();
        clientBuilder.b(new LoggingInterceptor());
        // Order matters for interceptors: logging is added first, and the configurator's
        // interceptor follows only when isEnabled returns true.
        if (okHttpConfigurator.isEnabled(context)) {
            clientBuilder.b(okHttpConfigurator.createInterceptor());
        }
        registry.b(com.bumptech.glide.load.c.l_2.class, InputStream.class, new OkHttpUrlLoader.Factory(clientBuilder.a()));
    }

    @Override
    public void a(Context context, c.a.a.f_2 builder) {
        // 100 MB disk cache for images
        builder.a(new com.bumptech.glide.load.b.b.g_2(context, "images", 104857600L));
    }

}
