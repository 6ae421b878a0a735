/*
 * Gives the nutrition fragment its Hilt dependency injection. A FragmentComponentManager is built
 * lazily and supplies the component. Either onAttach overload wraps the fragment's context and
 * injects NutritionInfoFragment's fields, and the injected flag limits this to one injection per
 * instance. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated
 * views resolve through the fragment's component. getDefaultViewModelProviderFactory sends
 * ViewModel creation through Hilt's fragment factory. The cached wrapper and the injected flag are
 * per-instance state shared by both onAttach overloads.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.wishlist.view.BaseFragment;

abstract class NutritionInfoBaseFragment<T extends ViewDataBinding> extends BaseFragment<T>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before the inject call, so a second onAttach on the same instance does not inject again,
   * since both overloads call injectIfNecessary.
   */
  private boolean injected = false;

  private void initializeContext() {
    // The wrapper is built only once and later calls keep it; the Activity overload of onAttach
    // compares this stored wrapper's activity with the new one.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper; when true, getContext no longer returns null early and
      // always goes on to initializeContext.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private android.content.ContextWrapper contextWrapper;
  private boolean disableGetContextFix;

  @Override
  final public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read avoids taking the lock on every call, and the
    // second read inside the lock stops two threads from each creating a manager.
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

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((NutritionInfoFragmentComponent) generatedComponent()).inject((NutritionInfoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null, and this returns null instead of building a
    // wrapper around a missing context.
    if (!disableGetContextFix && super.getContext() == null) return null;
    initializeContext();
    return contextWrapper;
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the superclass factory, which is passed in as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper of the inflater's own context, so views inflated by
    // this fragment can reach its component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @androidx.annotation.MainThread
  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before initializeContext runs, so the check compares against a context
    // from an earlier attach rather than one built for this call.
    android.content.ContextWrapper wrapper = contextWrapper;
    // This passes only when no wrapper exists yet, or when the stored wrapper's activity is this same
    // activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    injectIfNecessary();
  }
}
