/*
 * Hooks dependency injection into an MVP activity base. The constructor registers a
 * context-available listener that calls inject(). inject() casts the activity component to
 * SettingsActivityInjector and passes it this instance as a SettingsActivity. The component comes
 * from an ActivityComponentManager that is created on first request and then reused. The injected
 * flag limits injection to one run per instance, and view models go through Hilt's activity
 * factory, which wraps the superclass factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

public abstract class HiltSettingsActivity<P extends BasePresenter<?, ?>>
        extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the activity gets its
     * context, so the callback that triggers inject() is not missed.
     */
    HiltSettingsActivity() {
        registerContextListener();

    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector runs, so later callbacks skip injection even if this call
            // throws. The unchecked cast requires every concrete subclass to be a
            // SettingsActivity.
            injected = true;
            ((SettingsActivityInjector) generatedComponent())
                    .injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
