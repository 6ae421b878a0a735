/*
 * Fragment base for the permission toggles that gives each fragment its own component, injects
 * ToggleFragment members from it once on attach and returns a context wrapped around the fragment.
 * Both onAttach overloads build the wrapper and then call injectIfNeeded; the component manager is
 * created lazily under a lock and shared through generatedComponent. The inflater and the
 * view-model factory are wrapped in the same way, so subclasses see the wrapped versions.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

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

import app.wishlist.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltToggleFragmentBase<T extends ViewDataBinding> extends BaseFragment<T>
       implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, then kept for the fragment's lifetime; contextFixDisabled is
     * captured alongside it and is false before that.
     */
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(
                            super.getContext(), this);
            contextFixDisabled =
                    dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                            super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once set, and the inner check
        // keeps racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /** Injects the fragment's members once, on first attach. */
    protected void injectIfNeeded() {
        // The cast to ToggleFragment happens at the call, so a subclass that is not a
        // ToggleFragment throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((ToggleFragmentInjector) generatedComponent())
                    .inject(
                            UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null unless the fix was disabled at attach, in which
        // case the earlier wrapper is returned even after detach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(
            FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    // The base onAttach(Context) invokes this overload for an activity host, so a normal attach
    // passes through here first and the flag in injectIfNeeded keeps the later call from injecting
    // twice.
    super.onAttach(activity);
    // This guards against another activity incorrectly calling onAttach
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException if the wrapper from an earlier attach belongs to another
    // activity.
    Preconditions.checkState(
            wrapper == null
                    || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                    + " not be retained.");

    initComponentContext();
    injectIfNeeded();
  }

}
