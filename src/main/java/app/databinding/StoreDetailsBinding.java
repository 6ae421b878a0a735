package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of view_store_details as the store list includes it.
 */
public abstract class StoreDetailsBinding extends ViewDataBinding {

    protected StoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
