package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.wishlist.view.BaseFragment;

/**
 * Base fragment for product search that wraps its context and injects through SearchInjector on
 * attach.
 */
@SuppressWarnings("unused")
public abstract class HiltSearchBaseFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Created from the first attached context and kept afterwards; onAttach(Activity) checks later
     * attaches against it.
     */
    private ContextWrapper contextWrapper;
    private boolean hiltFlagSet;

    /**
     * Volatile so the lock-free null check in getComponentManager() sees a complete object.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so that inject() does its work once.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        // The wrapper and flag are taken from the first context only.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltFlagSet = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
     *
     * @return the component manager used by this fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        // The first check avoids the lock on later calls; the second prevents a duplicate manager
        // when threads race.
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
     * Creates a new component manager for this fragment.
     *
     * @return the component manager used by this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SearchInjector) this.generatedComponent()).inject((ProductSearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null if the fragment has never been attached. After detach it returns null
        // unless hiltFlagSet is true, in which case the old wrapper is returned.
        if (super.getContext() == null && !hiltFlagSet) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wraps the attached context for Hilt and injects the fragment's dependencies.
     *
     * @see #onAttach(Activity)
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the context from createContextWrapper rather than the original one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Checks that the fragment is not attached again to a different activity,
     * then wraps the context and injects the fragment's dependencies.
     */
    @SuppressWarnings("deprecation")
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the kept wrapper's activity is not this activity; the wrapper is never rebuilt for
        // a new one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }
}
