/*
 * Exposes one FrameLayout under two public names. The constructor takes a single view and stores
 * it in both listContainer and container, so either field reaches the same object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ContainerBinding3 binds them.
 */
public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout listContainer;

    @NonNull
    public final android.widget.FrameLayout container;

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.container = listContainer;
    }
}
