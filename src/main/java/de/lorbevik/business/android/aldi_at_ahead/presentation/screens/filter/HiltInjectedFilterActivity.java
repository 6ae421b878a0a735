/*
 * Base activity that Hilt-injects FilterActivity once a context is available. The constructor
 * registers a listener whose callback calls inject(). inject() creates the
 * ActivityComponentManager on first use, fetches the generated component, and injects the activity
 * through FilterActivityInjector. The injected flag prevents a second injection. The default
 * ViewModel factory is replaced by Hilt's activity factory, which wraps the superclass one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

public abstract class HiltInjectedFilterActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
  /**
   * Created by componentManager() on first use. Volatile so that the unlocked null check sees a
   * completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before injection and never reset, so only the first inject() call reaches the
   * component.
   */
  private boolean injected = false;

  HiltInjectedFilterActivity() {
    // Injection cannot happen in the constructor because no context is attached yet. The listener
    // defers it until one is available.
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager using double-checked locking.
  public final ActivityComponentManager componentManager() {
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
   * Creates the ActivityComponentManager. This method can be overridden if the
   * ActivityComponentManager needs to be customized.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the Activity once its context is available.
   *
   * <p>This method is a no-op if the Activity was already injected.
   */
  protected void inject() {
    if (!injected) {
      // Requires the concrete class to be FilterActivity. A different subclass fails the cast at
      // this point, on the first inject() call.
      injected = true;
      ((FilterActivityInjector) generatedComponent()).inject((FilterActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is given to Hilt as the fallback for ViewModels it does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
