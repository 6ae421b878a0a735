/*
 * Base activity that fills a SearchActivity's fields from a lazily built dependency component as
 * soon as the activity's context is available. A listener added in the constructor triggers
 * injectIfNeeded, and the injected flag makes any later trigger do nothing. generatedComponent and
 * injectIfNeeded both go through the one component manager, which is created on first use under a
 * lock.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

public abstract class SearchHiltActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
    implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  SearchHiltActivity() {
    super();
    // Registering here, during construction, means the listener exists before the
    // context-available event can fire.
    registerContextListener();
  }

  // Injects as soon as the Activity's context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  // Implement ComponentManagerHolder:

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the lazily created {@link ActivityComponentManager}.
   */
  public final ActivityComponentManager getComponentManager() {
    // Volatile read first, so the lock is taken only while no manager exists; the second check
    // inside keeps creation to one manager.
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
   * Creates a new component manager for this Activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before the injection call, so if injection throws, the next call skips it rather
      // than retrying.
      injected = true;
      ((SearchActivityInjector) generatedComponent()).injectActivity((SearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
