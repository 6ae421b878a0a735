/*
 * Injects a data-binding fragment with Hilt and routes its context through the injection
 * component. The component manager is created lazily under a lock, and the fragment's base context
 * is wrapped once so that lookups reach that component. Both onAttach overloads build the wrapper
 * and then inject, and a flag stops a second injection. getContext returns the wrapper, and the
 * inflater is cloned over a wrapper too. The default view-model factory is routed through Hilt's
 * fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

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

import app.wishlist.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked creation in componentManager gives other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before the component call, so a second onAttach does not inject again.
   */
  private boolean injected = false;

  /**
   * Builds the wrapper once from the base context and reads the get-context flag at the same time;
   * later calls keep the first wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  /**
   * {@inheritDoc}
   *
   * Gets the generated component used to inject this instance.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns a component manager that manages the component lifecycle for this class.
   */
  public final FragmentComponentManager componentManager() {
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

  /**
   * The checked cast throws at runtime unless the concrete fragment is a PreiskickFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PreiskickComponent) generatedComponent()).inject((PreiskickFragment) UnsafeCasts.unsafeCast(this));
    }
  }


  /** {@inheritDoc} */
  @Override
  public Context getContext() {
    // Before attach the base context is null, so null is returned unless the fix flag is disabled,
    // in which case the wrapper is still built and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /** {@inheritDoc} */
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

  /** {@inheritDoc} */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater over a component wrapper lets views inflated by this fragment reach the
    // same component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must come from the same activity as the first one.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();
    inject();
  }
}
