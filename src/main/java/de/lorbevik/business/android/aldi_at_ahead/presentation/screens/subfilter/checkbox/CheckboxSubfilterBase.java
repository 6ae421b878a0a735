/*
 * Activity base that injects the checkbox subfilter screen as soon as its context becomes
 * available. The component manager is created lazily, once, under a lock, and generatedComponent
 * delegates to it. injectOnce uses the injected flag, so repeated context callbacks inject only
 * once. The default view model factory is wrapped by Hilt's activity factory, so view models come
 * from the same component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

/**
 * Activity base that wires component injection. Every instance must be a CheckboxSubfilterActivity,
 * because injectOnce casts the unwrapped activity to that type.
 */
public abstract class CheckboxSubfilterBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {

    /**
     * volatile, so a thread that reads it as non-null also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second callback skips injection.
     */
    private boolean injected = false;

    CheckboxSubfilterBase() {
        // Registered in the constructor, so the listener is in place before the framework makes
        // the context available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked first check avoids taking the lock once the manager exists. The check
        // inside the lock stops two threads from both creating one.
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
     * Overridable hook. componentManager calls it at most once per instance, inside the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Flagged before inject, so a call re-entering during injection does not inject again.
            injected = true;
            ((CheckboxSubfilterInjector) generatedComponent()).inject(((CheckboxSubfilterActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the activity's own default factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
