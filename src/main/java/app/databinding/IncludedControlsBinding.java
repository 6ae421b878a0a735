package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of view_regional_product_tag as the product items include it.
 */
public abstract class IncludedControlsBinding extends ViewDataBinding {

    protected IncludedControlsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
