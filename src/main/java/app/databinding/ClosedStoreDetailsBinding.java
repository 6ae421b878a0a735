package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of view_closed_store_details as the store list includes it.
 */
public abstract class ClosedStoreDetailsBinding extends ViewDataBinding {

    protected ClosedStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
