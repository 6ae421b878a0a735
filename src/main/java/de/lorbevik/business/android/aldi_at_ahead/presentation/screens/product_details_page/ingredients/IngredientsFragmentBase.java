/*
 * Abstract fragment base that connects IngredientsFragment to Dagger Hilt. On attach it wraps the
 * host context in a FragmentComponentManager context wrapper, then injects once through the lazily
 * built component, cast to IngredientsFragmentInjector. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so lookups and views made from this fragment are tied to it. The wrapper,
 * the fallback flag, the component manager and the injected flag are state that these calls share.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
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

abstract class IngredientsFragmentBase<T extends ViewDataBinding> extends BaseFragment<T>
    implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  private void ensureContextWrapper() {
    // Only the first call builds the wrapper; later calls keep that wrapper and the fallback flag
    // that was read with it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This flag decides whether getContext still returns a wrapper when the fragment has no base
      // context.
      fallbackToContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists; the locked check keeps two racing
    // threads from creating two managers.
    if (componentManager == null) {
      synchronized (lock) {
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
    // Both onAttach overloads call inject(), so this flag keeps injection to a single run per
    // instance.
    if (!injected) {
      injected = true;
      ((IngredientsFragmentInjector) generatedComponent())
          .injectFragment((IngredientsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context, return null unless the fallback flag is set; in that case, return the
    // existing wrapper or a new one.
    if (super.getContext() == null && !fallbackToContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // The inflater is cloned with a wrapped context so that views inflated for this fragment carry
    // a context tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a wrapper already exists for a different activity, for example when the same
    // fragment instance is attached to a new host.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureContextWrapper();
    inject();
  }

  private ContextWrapper contextWrapper;
  private boolean fallbackToContext;
}
