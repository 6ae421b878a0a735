/*
 * Attaches Hilt injection to the delivery and returns fragment. On attach, the base context is
 * wrapped once by FragmentComponentManager. The component, built lazily under a lock, then injects
 * DeliveryReturnsFragment's presenter a single time. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out Hilt-backed versions, so everything the fragment
 * inflates or creates resolves through one component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.wishlist.view.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class DeliveryReturnsBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Hilt wrapper around the first non-null base context. This class never clears it.
   */
  private ContextWrapper hiltContext;
  private boolean disableGetContext;
  /**
   * Volatile plus the dedicated lock give double-checked lazy creation, so concurrent
   * generatedComponent calls build only one manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Guarded by the null check, so the wrapper and the flag reflect the context at first use.
   */
  private void injectIfNeeded() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  protected void inject() {
    // AndroidX's onAttach(Context) calls onAttach(Activity) for activity-hosted fragments. Without
    // this flag the presenter would be injected twice per attach.
    if (!injected) {
      injected = true;
      ((DeliveryReturnsFragmentComponent) generatedComponent()).inject((DeliveryReturnsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Before attachment there is no context, unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    injectIfNeeded();
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so ViewModels requested through this fragment can be
    // injected.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Calling super first makes super.getContext non-null before the wrapper is built from it.
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt on a Hilt wrapper, so inflated views can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects re-attachment to a different activity, since the stored wrapper would still point at
    // the old one.
    Preconditions.checkState(hiltContext == null
      || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
       + " should not be retained.");
    injectIfNeeded();
    inject();
  }
}
