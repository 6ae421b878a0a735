/*
 * Declares the singleton root Dagger component of the app; Dagger implements it as
 * DaggerApplicationComponent, which GeneratedComponentApplication builds with an
 * ApplicationContextModule. Its modules supply the app-wide bindings. ActivityRetainedModule and
 * ServiceModule make ActivityRetainedComponent and ServiceComponent its children. Because it
 * implements ApplicationInjector, the component gains an injectApplication method that fills the
 * application's @Inject fields.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Component;

import dagger.hilt.internal.GeneratedComponent;

import de.lorbevik.business.android.aldi_at_ahead.di.modules.DataSourceProvidersModule;
import de.lorbevik.business.android.aldi_at_ahead.di.AldiGlideModule;
import de.lorbevik.business.android.aldi_at_ahead.di.AppModule;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.ConfigurationModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.NetworkModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RepositoryBindingsModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AldiGlideModule.class, AppModule.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class,
        ActivityRetainedModule.class, ServiceModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        DataSourceProvidersModule.class, NetworkModule.class, RepositoryBindingsModule.class, ConfigurationModule.class})
public abstract class ApplicationComponent
    implements
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent,
        ApplicationInjector
        {}
