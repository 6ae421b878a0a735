/*
 * Hooks Hilt injection into an activity base class. A context-available listener registered in the
 * constructor calls inject. inject asks the lazily created ActivityComponentManager for the
 * component and injects the concrete ThreeSixtyImageActivity. The manager is created once under a
 * lock, and the injected flag stops repeated context callbacks from injecting twice.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class ThreeSixtyImageActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
        implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked null check in getComponentManager sees a manager that another
     * thread has fully published.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    ThreeSixtyImageActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting so that any further call returns early. The cast below throws
            // ClassCastException unless this instance is a ThreeSixtyImageActivity.
            injected = true;
            ((ThreeSixtyImageActivityComponent) generatedComponent()).inject((ThreeSixtyImageActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory so ViewModels for this
        // activity go through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
