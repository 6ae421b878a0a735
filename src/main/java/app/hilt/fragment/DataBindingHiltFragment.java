package app.hilt.fragment;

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

public abstract class DataBindingHiltFragment<T extends ViewDataBinding> extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {

    /**
     * Creates a {@link #componentManager} instance. Override when necessary for custom
     * {@link #componentManager} initialization.
     * <p>
     * Caution: Do not call this method directly. Violating this rule could result in a second
     * instance being created.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Context wrapper used for component lookups; created on first use.
    private ContextWrapper componentContext;

    // Whether the Hilt flag that disables the fragment getContext() fix is set.
    private boolean disableGetContext;

    /**
     * Runs once; later calls return early because componentContext is set.
     */
    private void initializeContextIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // The flag is read from the host context.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: componentManager is volatile, so a thread that skips the lock still
     * sees a fully created instance.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Below, we enter a synchronized block to prevent creating multiple component instances.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Injects the fragment if necessary.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // Generated component implements FragmentInjectorComponent
            ((FragmentInjectorComponent) generatedComponent())
                .injectFragment(((StoreDetailFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Context getContext() {
        // Before attachment, return null unless the flag says otherwise.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // After attach, callers get the component wrapper rather than the host context.
        initializeContextIfNeeded();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextIfNeeded();
        injectIfNecessary();
    }

    /**
     * Wraps the inflater so inflated views resolve through this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is reattached to a different activity, since the cached wrapper
        // would still point at the first one.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initializeContextIfNeeded();
        injectIfNecessary();
    }
}
