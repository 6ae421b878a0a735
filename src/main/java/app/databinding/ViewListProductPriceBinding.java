package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of view_list_product_price as the product list item includes it.
 */
public abstract class ViewListProductPriceBinding extends ViewDataBinding {

    protected ViewListProductPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
