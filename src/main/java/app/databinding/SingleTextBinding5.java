/*
 * Base class that stores the single TextView of its layout for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; TextRowBinding2 binds them.
 */
public abstract class SingleTextBinding5 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;

    protected SingleTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
