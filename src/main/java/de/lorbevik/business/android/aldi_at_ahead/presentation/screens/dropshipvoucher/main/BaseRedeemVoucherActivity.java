/*
 * Wires dependency injection into the voucher redemption activity. When the activity's context
 * becomes available, it asks a lazily built activity component to inject the instance as a
 * RedeemVoucherActivity, and it routes default ViewModel creation through the injection-aware
 * factory. The component manager is created once under a lock and shared by generatedComponent and
 * inject, so a subclass must be RedeemVoucherActivity for the cast in inject to hold.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class BaseRedeemVoucherActivity<P extends BasePresenter<?, ?>> extends
        BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked null test in getComponentManager sees a fully built
     * manager written by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseRedeemVoucherActivity() {
        // Injection runs from the context-available callback, which androidx dispatches inside
        // onCreate before super.onCreate returns. The presenter is therefore set before any
        // subclass onCreate body uses it.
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

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /**
     * The injected flag turns a second context-available callback into a no-op, so members are
     * injected at most once per instance.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((RedeemVoucherInjector) generatedComponent()).injectActivity(
                    (RedeemVoucherActivity) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
