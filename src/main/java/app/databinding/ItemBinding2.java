package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemListener;

/**
 * Has no view fields. Its only state is the bindable listener.
 */
public abstract class ItemBinding2 extends ViewDataBinding {

    @Bindable
    protected ItemListener item;

    protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must accept null.
     */
    public abstract void setItem(@Nullable ItemListener item);


}
