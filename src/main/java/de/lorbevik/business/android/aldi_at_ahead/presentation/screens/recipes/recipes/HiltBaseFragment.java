/*
 * Adds Hilt injection to a data-binding fragment built on BaseFragment. On attach it wraps the
 * host context, casts the component from a lazily built FragmentComponentManager to
 * RecipesFragmentComponent, and injects this object as a RecipesFragment. The wrapper is returned
 * by getContext and is also used by the layout inflater, and the default view-model factory is
 * routed through Hilt. The fields componentContext, componentManager and injected make each of
 * these steps run at most once, even when both onAttach overloads fire.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.wishlist.view.BaseFragment;

/**
 * Base fragment that injects its dependencies through a Hilt component.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Built on the first attach and never cleared, so every later getContext call and attach reuses
   * the same wrapper.
   */
  private ContextWrapper componentContext;
  /**
   * Read from the FragmentGetContextFix flag in the same step that builds the wrapper, so it stays
   * false until the first attach.
   */
  private boolean disableContextCheck;

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper((super.getContext()), this);
      disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lazily created component manager instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /* Set once the fragment has been injected. */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: once the field is set, the volatile read skips the lock, and the
   * second null check inside the lock stops two threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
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

  /**
   * Injects the Fragment if not already injected.
   */
  protected void inject() {
    // The flag is set before injecting, so a second call from the other onAttach overload does
    // nothing. The cast of this to RecipesFragment only succeeds when the subclass is a
    // RecipesFragment; otherwise it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((RecipesFragmentComponent) generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attachment there is no context to wrap unless the getContext fix is disabled.
    if (super.getContext() == null && !disableContextCheck) {
      return null;
    }
    // Reached while the fragment is attached, or whenever the flag is set. In the second case, a
    // fragment that was attached and then detached still returns its earlier wrapper.
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's DefaultViewModelFactories, which falls back on it
    // for view models that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper tied to this fragment, so that views inflated through it
    // see the fragment-scoped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is captured before ensureContextWrapper runs. A first attach (null) passes. A
    // re-attach to a different activity fails the check, because the wrapper is never rebuilt.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }
}
