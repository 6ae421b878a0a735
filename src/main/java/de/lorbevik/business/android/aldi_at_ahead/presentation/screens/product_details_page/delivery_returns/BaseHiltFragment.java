/*
 * Wires Hilt by hand into a data-binding base fragment. A fragment component manager is created
 * lazily under double-checked locking, and its component injects the concrete
 * DeliveryReturnsFragment once, on the first onAttach. getContext hands out a Hilt context wrapper
 * built once from the base context. onGetLayoutInflater clones the inflater with a wrapper so
 * inflated views can reach the fragment component. The default view-model factory is routed
 * through Hilt's fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.wishlist.view.BaseFragment;

abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseFragment<T>
		implements GeneratedComponentManager<Object> {
	// Holds a reference to the component manager using volatile to guarantee visibility.
	private volatile FragmentComponentManager componentManager;
	// Lock to ensure thread safety when creating the component manager.
	private final Object componentLock = new Object();

	/**
	 * Built once in ensureHiltContext and then reused for every getContext call.
	 */
	private ContextWrapper contextWrapper;
	private boolean fragmentGetContextFix;
	/**
	 * Both onAttach overloads can run for one attach, so this flag keeps injection to a single
	 * time.
	 */
	private boolean injected = false;


	/**
	 * Runs only while no wrapper exists. The wrapper and the get-context flag are both taken from
	 * the base context at that moment.
	 */
	private void ensureHiltContext() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final FragmentComponentManager getComponentManager() {
		// The first null check avoids the lock once the manager exists. The second check inside
		// the lock stops two threads from each creating one.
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
	 * Subclasses may override this to supply a different component manager.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectIfNeeded() {
		// The generated component must implement DeliveryReturnsFragmentInjector, and this
		// instance is cast to DeliveryReturnsFragment. That ties this base to that one subclass.
		if (!injected) {
			injected = true;
			((DeliveryReturnsFragmentInjector) this.generatedComponent()).inject(((DeliveryReturnsFragment) UnsafeCasts.unsafeCast(this)));
		}
	}
	@Override
	public Context getContext() {
		// With no base context, null is returned unless the flag read in ensureHiltContext is set.
		// When the flag is set, the wrapper is returned even while detached.
		if (super.getContext() == null && !fragmentGetContextFix) {
			return null;
		}
		ensureHiltContext();
		return contextWrapper;
	}
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	@CallSuper
	@Override
	public void onAttach(Context context) {
		// super.onAttach runs first so the base context exists before the wrapper is built from
		// it.
		super.onAttach(context);
		ensureHiltContext();
		injectIfNeeded();

	}
	@CallSuper
	@Override
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// A wrapper left from an earlier attach must point to the same activity. Attaching to a
		// different one fails this check.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
						"onAttach called multiple times with different Context! Hilt Fragments"
								+ " should not be retained.");
		ensureHiltContext();
		injectIfNeeded();
	}
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The wrapper is built from the inflater's own context, so inflated views resolve the
		// fragment component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

}
