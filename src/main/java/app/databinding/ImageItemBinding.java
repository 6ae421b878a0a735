/*
 * Base binding for a layout that holds a single ImageView, with static inflate methods that build
 * it from the image_item layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the binding component DataBindingUtil reports as default, so callers need
        // not pass one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout into parent, attaching it when attachToParent is
        // true, and returns the binding for it, which is cast here to this type.
        return (ImageItemBinding)inflateInternal(inflater, de.lorbevik.business.android.aldi_at_ahead.R.layout.image_item, parent, attachToParent, component);
    }
}
