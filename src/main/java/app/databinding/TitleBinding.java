/*
 * Abstract binding with no view references and one bindable String title. It only forwards the
 * root and field count to ViewDataBinding and declares no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class TitleBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String title;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
