/*
 * Connects a BaseMvpFragment subclass to Hilt. It lazily creates one FragmentComponentManager,
 * wraps the fragment's context and layout inflater with it, and injects the fragment on attach
 * through ProductDetailsComponent. The context wrapper is built from the base context on first
 * use; getContext returns it, and the attach methods create it before injecting. The injected flag
 * and the double-checked manager creation mean repeated attach calls and concurrent lookups end
 * with one manager and one injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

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

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltInjectableFragment<T extends ViewDataBinding> extends BaseMvpFragment<T>
    implements GeneratedComponentManager<Object> {

  // Holds a reference to the component manager so that only one instance of it is created.
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock for the double-checked creation in getComponentManager; because it is private, no outside
   * code can hold it.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Created once by ensureContextWrapper and kept afterwards, so a later attach can check that the
   * activity still matches.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once together with the wrapper; when true, getContext returns the wrapper even while the
   * fragment has no base context.
   */
  private boolean disableGetContextFix;

  // Ensure this Fragment is only ever injected once.
  private boolean injected = false;

  /**
   * Initialize the {@link ContextWrapper} if it hasn't been initialized yet.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Both values are computed from the base context only on the first call; later calls keep
      // them even if the base context changes.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Retrieve the {@link FragmentComponentManager} to get the component from.
   */
  public final FragmentComponentManager getComponentManager() {
    // The volatile read skips the lock once the manager exists, and the second check inside the
    // lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager} for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    // Overridable factory; getComponentManager calls it at most once per fragment.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, at most once.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ProductDetailsComponent) (generatedComponent())).inject((de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment) (UnsafeCasts.unsafeCast(this)));
    }
  }

  // Returns the Hilt context wrapper, or null while detached unless the context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory, which falls back to the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The wrapper is created after super.onAttach, when the base context exists. Both attach
    // overloads may run during one attach, and the injected flag keeps the second one from
    // injecting again.
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component wrapper as its context, so views inflated through
    // it see that context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // On a repeated attach the stored wrapper must belong to the same activity; a different
    // activity fails the check with an IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectIfNeeded();
  }
}
