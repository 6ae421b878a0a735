/*
 * Holds the located checkbox, root layout and label of a checkbox row, together with a bindable
 * checked value. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView label;
    /**
     * A boxed Boolean, so it stays null until a value is set.
     */
    @Bindable
    protected Boolean checked;

    protected CheckboxBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox, ConstraintLayout rootLayout
        , AppCompatTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.label = label;
    }

}
