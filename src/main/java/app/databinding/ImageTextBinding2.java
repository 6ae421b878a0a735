/*
 * An abstract binding with no view fields, holding only a bindable text string that subclasses
 * read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected String text;
    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
