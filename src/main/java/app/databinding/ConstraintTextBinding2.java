/*
 * Abstract base binding that holds a ConstraintLayout root and one TextView. A subclass
 * constructor supplies both, and they are stored once the base binding has been set up with the
 * component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;

    protected ConstraintTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
