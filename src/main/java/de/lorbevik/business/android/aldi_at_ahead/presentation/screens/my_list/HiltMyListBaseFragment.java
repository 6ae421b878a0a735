package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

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
 * Base fragment for the list screen that injects its dependencies through Hilt.
 */
@SuppressWarnings("unused")
public abstract class HiltMyListBaseFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Built once from the first attached context and never rebuilt. onAttach(Activity) compares
     * against it to catch reattachment elsewhere.
     */
    private ContextWrapper contextWrapper;
    private boolean hiltFlagSet;

    /**
     * Volatile for the double-checked read in getComponentManager().
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(); this flag keeps injection to one run.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        // Only the first call does work, so later calls keep the wrapper and flag from the first
        // context.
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
        // Double-checked: no lock after the first creation, and only one manager even if two
        // threads race.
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
            ((MyListInjector) this.generatedComponent()).inject((MyListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, since hiltFlagSet starts false. After detach it
        // returns null unless the flag was set, in which case the earlier wrapper is returned.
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
        // The context is wrapped before inject() runs.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context from createContextWrapper instead of the inflater's own.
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
        // Passes on the first attach. Later, the activity of the kept wrapper must be this activity,
        // because the wrapper is never replaced.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }
}
