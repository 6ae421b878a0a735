package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of view_online_only_product_tag as the my-list product item includes it.
 */
public abstract class OnlineOnlyProductTagBinding extends ViewDataBinding {

    protected OnlineOnlyProductTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
