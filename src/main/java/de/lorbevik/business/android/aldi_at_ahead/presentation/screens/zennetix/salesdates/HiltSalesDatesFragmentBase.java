/*
 * Fragment base that attaches the sales dates fragment to its DI component. On attach it wraps the
 * host context once in a ContextWrapper that carries the component, and it injects the fragment
 * once. getContext returns that wrapper, and onGetLayoutInflater clones the inflater into a
 * wrapped context, so views see the component too. The order matters: super.onAttach must run
 * first so super.getContext() is set before the wrapper is built from it. The wrapper then lives
 * as long as the instance, which the check in onAttach(Activity) relies on.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates;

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
 * Base for ZenneTixSalesDatesFragment. The context, inflater and view model factory it returns all
 * carry this fragment's component.
 */
public abstract class HiltSalesDatesFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. It is then kept for the life of the instance and is not reset on
   * detach.
   */
  private ContextWrapper componentContext;

  /**
   * Read at the same moment the wrapper is built, and false before that.
   */
  private boolean disableGetContextFix;

  /**
   * volatile, so the unlocked read in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag limits injection to once per instance.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // Builds the wrapper only on the first call, from whatever super.getContext() is at that time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager using double-checked locking.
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

  /**
   * Creates the FragmentComponentManager. This method can be overridden if the
   * FragmentComponentManager needs to be customized.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Hilt injects the Fragment. This methods is used by {@link #onAttach(Context)}.
   *
   * <p>This method is a no-op if the Fragment was already injected.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SalesDatesFragmentInjector) generatedComponent())
          .inject((ZenneTixSalesDatesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null. Unless the fix is disabled, null is returned
    // here instead of the wrapper kept from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Runs super first, so super.getContext() is already set when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context that carries the fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext, so the check sees the wrapper from any earlier
    // attach.
    ContextWrapper wrapper = componentContext;
    // A first attach (no wrapper) or a reattach to the same activity passes. Attaching to a
    // different activity fails, because the kept wrapper still points to the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
