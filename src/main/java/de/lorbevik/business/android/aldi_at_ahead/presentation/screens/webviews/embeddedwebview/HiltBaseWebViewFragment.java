/*
 * Base fragment that attaches the dependency injection component to the web view fragment. It
 * creates the component manager lazily and wraps the context and layout inflater. Injection runs
 * once, on the first onAttach.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import app.webview.BaseWebViewFragment;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltBaseWebViewFragment extends BaseWebViewFragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * volatile plus the lock gives double-checked creation, so concurrent callers share one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Prevents a second injection when both onAttach overloads run, or when the fragment attaches
   * again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * The component must implement EmbeddedWebViewComponentInjector and this instance must be an
   * EmbeddedWebViewFragment, or the casts throw ClassCastException.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((EmbeddedWebViewComponentInjector) generatedComponent())
              .inject((EmbeddedWebViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Created once from the first non-wrapped context; later calls keep the same wrapper.
   */
  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attachment unless the context fix is disabled, in which case the wrapper
    // is built anyway.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapped context, so views inflated here see the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;

    // Re-attaching to a different activity than the one behind the existing wrapper fails this
    // state check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    initializeContextWrapper();
    injectIfNeeded();
  }
}
