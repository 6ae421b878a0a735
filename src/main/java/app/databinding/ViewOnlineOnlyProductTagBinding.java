package app.databinding;

import android.view.View;

/**
 * The binding of view_online_only_product_tag as the product list item includes it.
 */
public abstract class ViewOnlineOnlyProductTagBinding extends OnlineOnlyProductTagBinding {

    protected ViewOnlineOnlyProductTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
