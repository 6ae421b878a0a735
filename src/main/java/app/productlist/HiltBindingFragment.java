/*
 * Makes a data-binding fragment its own dependency-injection host. On attach, initContext wraps
 * the base context once, and injectOnce asks the lazily built FragmentComponentManager for the
 * generated component. It casts that component to FragmentComponent and injects this instance as a
 * ProductListFragment. getContext, the layout inflater and the default ViewModel factory all
 * expose the wrapped context or Hilt's factory, so views and ViewModels created later see the same
 * component. The cast in injectOnce means any subclass other than ProductListFragment fails with a
 * ClassCastException at attach.
 */
package app.productlist;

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

public abstract class HiltBindingFragment<T extends ViewDataBinding>
        extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Stays null until initContext first runs; after that it is kept for the life of the instance.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * The volatile field and the dedicated lock support the double-checked creation in
     * getComponentManager, so concurrent callers get a single manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call injectOnce, and this flag keeps injection from running twice.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only on first call and reads the get-context flag at the same moment, so
     * later calls change neither value.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }



    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * First null check avoids locking on the common path; the second, inside the lock, stops two
     * threads that both saw null from creating two managers.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * Called at most once per instance through getComponentManager; a subclass may override it to
     * supply a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            ProductListFragment unsafeCasted = (ProductListFragment) UnsafeCasts.unsafeCast(this);

            fragmentComponent.inject(unsafeCasted);
        }
    }



    /**
     * disableGetContextFix is false until initContext runs, and once the wrapper exists with the
     * fix disabled, the stored wrapper is returned even when the base context has become null.
     */
    @Override
    public Context getContext() {
        // Return null if getContext() is null and disableGetContextFix is false to follow normal
        // fragment behavior
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels requested through this fragment go through
        // Hilt's fragment factory first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into the wrapped context so views inflated for this fragment resolve
        // the same component as getContext.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left over from an earlier attach must point to the same activity; attaching to
        // a different activity fails this check instead of reusing stale bindings.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The framework may call both onAttach overloads for one attach, which is why initContext
        // and injectOnce are idempotent.
        initContext();
        injectOnce();
    }
}
