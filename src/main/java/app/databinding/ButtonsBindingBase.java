/*
 * Abstract base that stores a title TextView and three Buttons, each given once to the constructor
 * and kept in a public final field for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the remove-selection sheet: a title and three buttons. It declares no variables.
 */
public abstract class ButtonsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button removeButton;
    @NonNull
    public final Button removeSelectedButton;
    @NonNull
    public final Button cancelButton;

    protected ButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , Button removeButton
        , Button removeSelectedButton
        , Button cancelButton
        ) {
        // Calls ViewDataBinding first, then stores each view as passed; no two of the four fields
        // share a view.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.removeButton = removeButton;
        this.removeSelectedButton = removeSelectedButton;
        this.cancelButton = cancelButton;
    }
}
