/*
 * Adds Hilt-style injection to the SSO web view activities. The constructor registers a
 * context-available listener that calls inject once. inject casts the lazily created component to
 * SSOWebViewActivityComponent and injects this activity. The component manager is created at most
 * once, using double-checked locking on componentLock. The default view model factory is routed
 * through Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import app.webview.BaseWebActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

/**
 * Base class for web view activities that receive their dependencies through Hilt.
 *
 * @param <P> Typed parameter defining {@link BasePresenter}.
 */
abstract class SsoWebViewBaseActivity<P extends BasePresenter<?, ?>> extends BaseWebActivity<P>
    implements GeneratedComponentManager<Object> {
  /**
   * Marked volatile so the first null check in getComponentManager, which runs outside the lock,
   * sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before injecting, so a repeated context-available callback does nothing; it is read and
   * written without the lock.
   */
  private boolean injected = false;

  SsoWebViewBaseActivity() {
    // Registering in the constructor puts the listener in place before onCreate dispatches context
    // availability.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        }
    );
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * The cast succeeds only when this is an SSOWebViewActivity; any other subclass throws a
   * ClassCastException here.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SSOWebViewActivityComponent) generatedComponent())
          .injectActivity((SSOWebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check, inside the lock, stops two threads that both passed the first check
        // from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
