/*
 * Abstract binding for a layout with a single TextView, which the protected constructor stores in
 * the public textView field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final TextView textView;
    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView fieldTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        textView = fieldTextView;
    }
}
