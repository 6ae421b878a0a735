/*
 * Abstract binding with no view fields, only a bindable item of type
 * offlinebar.OfflineOnlineBarBinding; subclasses must implement setItem to accept it, and null is
 * allowed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;


public abstract class ItemBinding2 extends ViewDataBinding {

    @Bindable
    protected offlinebar.OfflineOnlineBarBinding item;

    protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable offlinebar.OfflineOnlineBarBinding item);


}
