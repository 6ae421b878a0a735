package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Component;

import generated.GeneratedComponent;

import de.lorbevik.business.android.aldi_at_ahead.di.modules.DataSourceProvidersModule;
import de.lorbevik.business.android.aldi_at_ahead.di.AldiGlideModule;
import de.lorbevik.business.android.aldi_at_ahead.di.AppModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.MacModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.NetworkModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RepositoryBindingsModule;

import javax.inject.Singleton;

/**
 * Singleton root; ActivityRetainedModule and ServiceModule attach its two direct child components.
 */
@Singleton
@Component(modules = {AldiGlideModule.class, AppModule.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class,
        ActivityRetainedModule.class, ServiceModule.class, dagger.hilt.android.flags.b_2.class,
        DataSourceProvidersModule.class, NetworkModule.class, RepositoryBindingsModule.class, MacModule.class})
public abstract class ApplicationComponent
    implements
        dagger.hilt.android.flags.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.h_2.a_2,
        GeneratedComponent,
        ApplicationInjector
        {}
