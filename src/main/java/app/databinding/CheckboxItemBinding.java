/*
 * Abstract binding for a checkbox with a text label, plus a bindable LabelState named viewState. A
 * subclass supplies both views through the protected constructor and decides how viewState is set
 * and applied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.basket.LabelState;

public abstract class CheckboxItemBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatTextView labelText;

    // start of variables
    @Bindable
    protected LabelState viewState;
    // end of variables

    protected CheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatCheckBox fieldCheckBox, @NonNull AppCompatTextView fieldLabelText) {
        super(_bindingComponent, _root, _localFieldCount);
        checkBox = fieldCheckBox;
        labelText = fieldLabelText;
    }
}
