/*
 * Adds a single TextView field on top of ViewOnlineOnlyProductTagBinding. It passes the binding
 * component, root and field count straight to that parent's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewOnlineOnlyProductTagBinding {
    @NonNull
    public final TextView textView;

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
