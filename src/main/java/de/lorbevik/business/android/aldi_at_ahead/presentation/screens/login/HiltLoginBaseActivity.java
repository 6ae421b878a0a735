/*
 * Injects the login screen's dependencies into a LoginActivity through a Hilt activity component.
 * The constructor registers a context listener that calls inject(). inject() takes the component
 * from generatedComponent(), which getComponentManager() builds lazily once per instance, and
 * passes the activity to it as a LoginInjector. The injected flag limits that hand-off to one
 * call, and view models are also created through a Hilt-aware factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

/**
 * Base activity for the login screen that injects its dependencies through Hilt.
 */
@SuppressWarnings("unused")
public abstract class HiltLoginBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager; it is
     * written only inside getComponentManager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so inject() does its work at most once per instance even if it
     * is called again.
     */
    private boolean injected = false;

    HiltLoginBaseActivity() {
        // Registering in the constructor, before any lifecycle callback, makes injection run as
        // soon as the context is available, which ComponentActivity reports at the start of
        // onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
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

    /**
     * Returns the component manager, creating it on first use.
     *
     * @return the component manager used by this activity.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager for this activity.
     *
     * @return the component manager used by this activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * The checked cast to LoginActivity throws ClassCastException if a subclass other than
     * LoginActivity reaches this point, and so does a component that does not implement
     * LoginInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LoginInjector) this.generatedComponent()).inject((LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's activity factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
