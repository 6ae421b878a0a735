/*
 * Injects ProductVideoActivity's fields through Hilt. The constructor registers a listener that
 * calls inject when the activity receives its context during creation. Because of that, the
 * presenter is set by the time subclass code after super.onCreate runs. The
 * ActivityComponentManager is created lazily and at most once. getDefaultViewModelProviderFactory
 * sends ViewModel creation through Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class ProductVideoBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile so that double-checked locking publishes a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards inject so that a repeated context-available dispatch does not inject twice.
   */
  private boolean injected = false;

  ProductVideoBaseActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  final public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The unlocked read skips locking once the manager exists; the second read under the lock
    // keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * The cast requires this instance to be a ProductVideoActivity, the only subclass this base
   * injects.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductVideoActivityComponent) generatedComponent()).inject((ProductVideoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
