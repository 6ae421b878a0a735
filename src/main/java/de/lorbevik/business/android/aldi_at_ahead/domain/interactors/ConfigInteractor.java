/*
 * Reads configuration values by key. fetchConfigValue passes the key to the injected
 * PageConfiguration through an inherited subscribe helper. The helper runs the caller's mapper on
 * the resulting string map and delivers the mapped value to onSuccess, or any failure to onError.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import androidx.annotation.NonNull;

import contract.ConfigContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import app.messaging.SchedulerProvider;

import app.pageconfig.PageConfiguration;

/**
 * Interactor for loading the application settings
 */
public class ConfigInteractor extends AppActionsInteractor implements ConfigContract {

    @NonNull
    private PageConfiguration settings;

    /**
     * The constructor is package-private, so code outside this package obtains an instance through
     * injection or ConfigInteractorFactory.
     */
    @Inject
    ConfigInteractor(@NonNull SchedulerProvider schedulerProvider,
                     @NonNull CompositeDisposable disposableContainer, @NonNull PageConfiguration pageConfiguration) {
        super(schedulerProvider, disposableContainer);

        this.settings = pageConfiguration;
    }

    @Override
    public <T> void fetchConfigValue(@NonNull String key, @NonNull Function<Map<String, String>, T> mapper, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError) {
        // The helper takes settings, the key, the two callbacks and then the mapper, an order that
        // differs from this method's own parameters.
        subscribeWithParamMapped(settings, key, onSuccess, onError, mapper);
    }
}
