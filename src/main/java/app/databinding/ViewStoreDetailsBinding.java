package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The binding of view_store_details as the store details container includes it.
 */
public abstract class ViewStoreDetailsBinding extends StoreDetailsBinding {

    protected ViewStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);
}
