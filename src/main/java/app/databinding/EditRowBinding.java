/*
 * Base binding for a row that holds a text field and an image view named as its clear button. A
 * subclass finds both views and passes them to the constructor, which keeps them in public final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class EditRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final AppCompatEditText inputField;

    protected EditRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView clearButton
        , AppCompatEditText inputField
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.inputField = inputField;
    }
}
