/*
 * Provides Hilt injection for the sorting activity. A context-available listener registered in the
 * constructor calls inject(), which casts the lazily created activity component to
 * SortingActivityInjector and injects this instance as SortingItemsActivity. The component manager
 * is created once under double-checked locking and serves every generatedComponent() call. The
 * injected flag limits injection to a single run per instance. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

/**
 * Base activity for the sorting screen that injects its dependencies through Hilt.
 */
@SuppressWarnings("unused")
public abstract class HiltSortingActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile lets the unlocked first check in getComponentManager see a fully built manager
     * published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering here makes inject() run when ComponentActivity dispatches the context, which
     * happens early in onCreate.
     */
    HiltSortingActivityBase() {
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
        // The outer check skips the lock once the manager exists. The inner check, made under the
        // lock, stops two threads from each creating one.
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
        // A subclass may override this to supply another manager, but it is called only on first
        // access.
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * The cast throws ClassCastException unless the component implements SortingActivityInjector
     * and this object is a SortingItemsActivity.
     */
    protected void inject() {
        // The flag is set before injecting, so a repeated context callback does nothing.
        if (!injected) {
            injected = true;
            ((SortingActivityInjector) this.generatedComponent()).inject((SortingItemsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory, which remains the fallback for
        // ViewModels Hilt does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
