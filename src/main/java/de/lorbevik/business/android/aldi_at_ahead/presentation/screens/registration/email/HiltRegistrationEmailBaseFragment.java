/*
 * Adds Hilt injection to a plain AndroidX Fragment. On attach it wraps the host context, casts the
 * component from a lazily built FragmentComponentManager to RegistrationEmailFragmentComponent,
 * and injects this object as a RegistrationEmailFragment. The same wrapper is returned by
 * getContext and used for the layout inflater, and the view-model factory goes through Hilt. The
 * fields componentContext, componentManager and injected ensure each step runs once, even if both
 * onAttach overloads are called.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email;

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
public abstract class HiltRegistrationEmailBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Created on first attach and never reset afterwards, so it always refers to the first host.
   */
  private ContextWrapper componentContext;
  /**
   * Taken from FragmentGetContextFix when the wrapper is built, and false before that.
   */
  private boolean disableContextCheck;

  /**
   * The package-private constructor limits subclasses to this package.
   */
  HiltRegistrationEmailBaseFragment() {}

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
   * The volatile field plus the second null check inside the lock ensure that only one manager is
   * ever created, even with concurrent callers.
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
    // Marking the fragment injected before the call makes the second onAttach overload skip
    // injection. The cast of this to RegistrationEmailFragment throws ClassCastException for any
    // other subclass.
    if (!injected) {
      injected = true;
      ((RegistrationEmailFragmentComponent) generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attachment there is no context to wrap unless the getContext fix is disabled.
    if (super.getContext() == null && !disableContextCheck) {
      return null;
    }
    // Runs while attached, or when the flag is set. With the flag set, a detached fragment keeps
    // returning the wrapper from its earlier attach.
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory uses the superclass factory for any view model it does not provide itself.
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
    // The cloned inflater carries a wrapper bound to this fragment, so inflated views get the
    // fragment-scoped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This read happens before ensureContextWrapper. It is null on a first attach, and the check
    // passes. If the wrapper already exists and its activity differs from the new one, the check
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
