/*
 * Base for the PDF renderer fragment that ties the fragment to its own component, injects its
 * members once on attach and hands out a wrapped context. Either onAttach overload builds the
 * context wrapper and then calls injectIfNeeded, which casts the lazily created component to
 * PdfRendererFragmentInjector. getContext and onGetLayoutInflater both return contexts wrapped
 * around the fragment, and the view-model factory is wrapped around the inherited one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PdfRendererBaseFragment extends Fragment
       implements GeneratedComponentManager<Object> {
    /**
     * Built on first attach and kept afterwards; contextFixDisabled is read at the same moment and
     * stays false until then.
     */
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    PdfRendererBaseFragment() {}

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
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

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field keeps the component manager to one instance
        // even when threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /** Injects the fragment's members once, on first attach. */
    protected void injectIfNeeded() {
        // Set before injecting, so the second onAttach overload finds it true and does not inject
        // again.
        if (!injected) {
            injected = true;
            ((PdfRendererFragmentInjector) generatedComponent())
                    .inject(
                            UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach contextFixDisabled is still false, so this returns null; after a
        // detach it returns null too, unless the flag read at attach disabled the fix, in which
        // case the earlier wrapper is returned.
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
    // Views inflated through the cloned inflater get a context wrapper tied to this fragment
    // rather than the plain one.
    return result.cloneInContext(
            dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    // The base onAttach(Context) calls this overload when an activity hosts the fragment, so on a
    // normal attach it runs first.
    super.onAttach(activity);
    // This guards against another activity incorrectly calling onAttach
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when the wrapper built on an earlier attach points at a
    // different activity; on a first attach the wrapper is null and the check passes.
    Preconditions.checkState(
            wrapper == null
                    || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                    + " not be retained.");

    initComponentContext();
    injectIfNeeded();
  }
}
