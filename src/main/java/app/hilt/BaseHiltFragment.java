package app.hilt;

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

import app.wishlist.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Fragment base that creates its Hilt component lazily, wraps its context for injection and
 * injects members once when attached.
 */
public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseFragment<T>
	implements GeneratedComponentManager<Object>
{
	private final Object componentLock = new Object();

	/**
	 * volatile is what makes the double-checked locking in getComponentManager publish a fully
	 * built manager to other threads.
	 */
	private volatile FragmentComponentManager componentManager;
	private ContextWrapper contextWrapper;
	// When set, getContext() keeps returning the wrapped context even without a host context.
	private boolean disableGetContext;
	private boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final FragmentComponentManager getComponentManager() {
		// Double check locking for getting the component manager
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
	 * Creates the component manager. Subclasses may override this.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Runs only while contextWrapper is null, so the wrapper and the flag come from the first host
	 * context and are never rebuilt.
	 */
	private void initContext() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		if (super.getContext() == null && !disableGetContext) {
			return null;
		}
		initContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
			this,
			super.getDefaultViewModelProviderFactory()
		);
	}

	// Make sure this method is called via super in subclasses.
	@Override
	@CallSuper
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		injectOnce();
	}

	/**
	 * Injects the Fragment if it has not already been injected. This method can be overridden
	 * to provide custom injection.
	 */
	protected void injectOnce() {
		// Both onAttach overloads call this, so the flag stops a second injection. It is set
		// before injecting, so a failed injection is not retried.
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).inject((MoreFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	// Clones the inflater with a context wrapped by the component manager.
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through this inflater see the component-aware context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	// Make sure this method is called via super in subclasses.
	@Override
	@MainThread
	@CallSuper
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The wrapper keeps the first activity, so reattaching to a different activity fails here.
		Preconditions.checkState(
			contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		initContext();
		injectOnce();
	}
}
