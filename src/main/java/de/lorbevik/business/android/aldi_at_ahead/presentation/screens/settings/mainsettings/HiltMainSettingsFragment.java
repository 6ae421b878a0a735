/*
 * Adds dependency injection to a data-binding fragment base. On attach it wraps the host context
 * in a component-aware ContextWrapper and calls inject(), which hands this instance, cast to
 * MainSettingsFragment, to a MainSettingsFragmentInjector taken from the fragment component. The
 * component manager, the wrapper and the injected flag are each set once and then reused, so
 * repeated attaches inject only once. getContext() and onGetLayoutInflater expose wrapped contexts
 * so lookups reach the fragment's component, and view models go through Hilt's fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.wishlist.view.BaseFragment;

public abstract class HiltMainSettingsFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;

    private boolean disableGetContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Runs only while componentContext is null, so the wrapper and the fix flag are captured from
     * the first attached context and kept for later calls.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Setting the flag first lets both onAttach overloads call inject() while the injector
        // runs just once.
        if (!injected) {
            injected = true;
            ((MainSettingsFragmentInjector) generatedComponent())
                    .injectMainSettingsFragment((MainSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // While detached, returns null unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // Past the null check, every call returns the same cached wrapper rather than the raw base
        // context.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // An existing wrapper must belong to the same activity. Reattaching to a different
        // activity fails this state check instead of keeping a wrapper around the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
