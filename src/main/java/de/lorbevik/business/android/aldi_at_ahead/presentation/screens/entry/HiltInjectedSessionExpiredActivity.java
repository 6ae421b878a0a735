/*
 * Base activity that injects SessionExpiredActivity through Hilt as soon as it has a context. The
 * constructor adds a context-available listener that calls inject(). inject() creates the
 * ActivityComponentManager on first use, asks it for the generated component, and injects through
 * SessionExpiredActivityInjector. After the first call the injected flag turns the method into a
 * no-op. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

public abstract class HiltInjectedSessionExpiredActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, together with componentLock, so that every thread either sees a fully built manager
   * or takes the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against double injection. It flips before the component is used, so a second call never
   * reaches the injector.
   */
  private boolean injected = false;

  HiltInjectedSessionExpiredActivity() {
    // The constructor runs before a context is attached, so injection waits for the
    // context-available callback.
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
      // Both casts require that the concrete class is SessionExpiredActivity and that the
      // component implements SessionExpiredActivityInjector. Otherwise the first inject() call
      // throws.
      injected = true;
      ((SessionExpiredActivityInjector) generatedComponent())
          .inject((SessionExpiredActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles Hilt ViewModels and hands the rest to the superclass factory supplied
    // here.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
