/*
 * Gives LanguageSelectionFragment its injected dependencies. Both onAttach overloads first build a
 * wrapper around the host context, then call inject, which takes the component from the lazily
 * made FragmentComponentManager and injects the fragment at most once. The wrapper and the manager
 * are kept for the fragment's whole life, so a later attach to a different activity is refused.
 */
package app.language;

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

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpFragment;

import language.LanguageFragmentInjector;

/**
 * Hilt base of LanguageSelectionFragment. The context, inflater and view model factory it hands
 * out all carry this fragment's component.
 */
public abstract class HiltLanguageSelectionFragment<T extends ViewDataBinding> extends BaseMvpFragment<T> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Read from the host context together with the wrapper; while false, getContext gives null
   * whenever the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so a thread that sees it non-null outside the lock also sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector runs; the androidx Fragment calls onAttach(Activity) from within
   * onAttach(Context), so inject can run twice in one attach and the second call must do nothing.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext is used here, not this class's getContext, which would call back into
      // this method.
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
    // The check outside the lock avoids locking once the manager exists; the check inside keeps
    // two threads that both saw null from making two managers.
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
      ((LanguageFragmentInjector) generatedComponent()).inject((LanguageSelectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached and with the fix enabled, null is returned as a plain fragment would; with the fix
    // disabled, the wrapper kept from an earlier attach is returned instead.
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
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper kept from an earlier attach must belong to this same activity; otherwise
    // checkState throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
