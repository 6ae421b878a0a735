/*
 * Abstract activity base that connects the image-list viewer to Dagger Hilt. The constructor
 * registers a context listener whose callback calls inject(), which builds the component on demand
 * through componentManager() and passes this activity, cast to ImageListViewerActivity, to the
 * component's injectImageListViewer. The injected flag stops that from running more than once, and
 * the default ViewModel factory is routed through Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

public abstract class ImageListViewerBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManagerHolder {
  /**
   * Built on first use; volatile so that a manager created under the lock is fully visible to
   * threads that read it in the unlocked check.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

   ImageListViewerBase() {
    registerContextListener();
  }

  // Injection runs once the activity has a context.
  private void registerContextListener() {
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

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (lock) {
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

  protected void inject() {
    // Only an ImageListViewerActivity may extend this class, because the cast below throws for any
    // other subclass; the flag makes further inject() calls do nothing.
    if (!injected) {
      injected = true;
      ((ImageListViewerInjector) generatedComponent()).injectImageListViewer((ImageListViewerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
