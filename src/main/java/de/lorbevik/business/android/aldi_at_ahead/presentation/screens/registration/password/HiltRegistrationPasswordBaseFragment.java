/*
 * Adds Hilt injection to a plain AndroidX Fragment. On attach it wraps the host context, casts the
 * component from a lazily built FragmentComponentManager to RegistrationPasswordFragmentComponent,
 * and injects this object as a RegistrationPasswordFragment. The wrapper is returned by getContext
 * and drives the layout inflater, and view models are created through Hilt. The fields
 * componentContext, componentManager and injected keep each step to one run, even if both onAttach
 * overloads are called.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password;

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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that injects its dependencies through a Hilt component.
 */
public abstract class HiltRegistrationPasswordBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Built once on the first attach and kept thereafter, even after a detach.
   */
  private ContextWrapper componentContext;
  /**
   * Set from FragmentGetContextFix together with the wrapper. Until then it is false, so
   * getContext returns null before the first attach.
   */
  private boolean disableContextCheck;

  /**
   * Being package-private, this constructor lets only classes in this package subclass the
   * fragment.
   */
  HiltRegistrationPasswordBaseFragment() {}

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
   * Once the field is set, the volatile read skips the lock. Rechecking inside the lock stops
   * racing threads from each building a manager.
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
    // The flag is set first, so whichever onAttach overload runs second does not inject again. The
    // unchecked cast fails with ClassCastException unless this is a RegistrationPasswordFragment.
    if (!injected) {
      injected = true;
      ((RegistrationPasswordFragmentComponent) generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attachment there is no context to wrap unless the getContext fix is disabled.
    if (super.getContext() == null && !disableContextCheck) {
      return null;
    }
    // Reached when attached, or when the flag disabled the check. In the second case, a detached
    // fragment still returns its old wrapper.
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory and falls back on it for view models it does not
    // supply.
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
    // Cloning rebinds the inflater to a wrapper for this fragment, so inflated views resolve the
    // fragment-scoped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper, so it is null on a first attach and passes. On a
    // re-attach, the wrapper's activity must be the same instance as the new one, or the check
    // fails.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }
}
