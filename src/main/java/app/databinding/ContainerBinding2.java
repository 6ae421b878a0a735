/*
 * Base binding that exposes one FrameLayout, rootFrame. A subclass passes that view to the
 * constructor, which keeps it in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
    }
}
