/*
 * Abstract base binding that keeps one TextView as a final field. A subclass constructor supplies
 * it, and it is stored after the base binding state is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
