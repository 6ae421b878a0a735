/*
 * Abstract binding that exposes a single TextView. The constructor forwards the root and field
 * count to ViewDataBinding and stores the reference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class TextRowBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    protected TextRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
