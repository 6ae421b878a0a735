/*
 * Abstract base that keeps seven views of a layout as public final fields for a subclass to bind:
 * two guidelines, an image and four text views. Its constructor hands the binding component, root
 * view and local field count to ViewDataBinding, then stores each view argument one to one in the
 * field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; GuidelineBinding2 binds them.
 */
public abstract class BaseGuidelineBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;

    protected BaseGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Guideline guideline,
            android.widget.ImageView imageView,
            android.widget.TextView textView,
            android.widget.TextView textView2,
            android.widget.TextView textView3,
            android.widget.TextView textView4,
            androidx.constraintlayout.widget.Guideline guideline2) {
        // ViewDataBinding must be built first; the view fields are final and are set only here, so
        // they can't be swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.guideline2 = guideline2;
    }
}
