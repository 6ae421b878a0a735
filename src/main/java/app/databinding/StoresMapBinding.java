package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of view_stores_map as the store list includes it.
 */
public abstract class StoresMapBinding extends ViewDataBinding {

    protected StoresMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
