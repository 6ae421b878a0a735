/*
 * Hilt base for the password confirmation fragment. On first attach it builds a context wrapper,
 * creates a component manager on first use, and injects the PasswordConfirmationFragment's members
 * once. Both onAttach overloads call initializeContext and injectIfNeeded, and their checks make
 * repeated calls do nothing. getContext and the layout inflater use wrappers bound to this
 * fragment, and the default ViewModel factory is wrapped by Hilt.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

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

abstract class HiltPasswordConfirmationFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFlag;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = contextWrapper;
    // A missing wrapper passes the check, and so does a wrapper whose activity matches the one
    // being attached. Attaching to any other activity fails with this message.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored next to the wrapper and consulted by getContext when the base context is null.
      contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no attach yet, the flag is still false and the base context null, so this returns null.
    // After detach, null is returned unless the flag was read as true, in which case the wrapper
    // is still returned.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Lazy creation with double-checked locking: the volatile read avoids the lock after the first
    // call, and the recheck under the lock keeps creation to a single manager.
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
   * Creates the component manager. This method can be overridden to change the component that
   * {@link #componentManager()} returns.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Marking this before the inject call keeps the second onAttach overload from injecting
      // again. The casts hold only if the component implements
      // PasswordConfirmationFragmentComponent and this object is a PasswordConfirmationFragment.
      injected = true;
      ((PasswordConfirmationFragmentComponent) generatedComponent()).inject((PasswordConfirmationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
