/*
 * Adds Hilt injection to a BaseMvpActivity. The constructor registers a context-available
 * listener. When the listener fires, the component from a lazily built ActivityComponentManager is
 * cast to RegistrationActivityComponent and injects this object as a RegistrationActivity. The
 * injected flag limits this to one run, and the default view-model factory is routed through Hilt.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

public abstract class HiltBaseMvpActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements
    GeneratedComponentManager<Object> {

  /**
   * Package-private, so only subclasses in this package can extend this class. Registering in the
   * constructor puts the listener in place before any lifecycle callback can make the context
   * available.
   */
  HiltBaseMvpActivity() {
    super();
    registerContextListener();
  }

  /**
   * Lazily created component manager instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /* Set once the activity has been injected. */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field lets calls skip the lock once the manager exists,
   * and the inner check prevents a second manager from being created when threads race.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  /**
   * Injects the Activity if not already injected.
   */
  protected void inject() {
    // Because the flag is set first, repeated context-available callbacks inject only once. The
    // cast fails with ClassCastException if the subclass is not a RegistrationActivity.
    if (!injected) {
      injected = true;
      ((RegistrationActivityComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    // ComponentActivity calls these listeners during onCreate, so injected fields are ready for
    // subclass code that runs after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the delegate for view models that Hilt does not supply.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
